/*
 * Stand-in for droid-fu's WebImageView, which no package registry serves here: an image view that
 * downloads its image from the given URL in the background and shows it once decoded.
 */
package com.github.droidfu.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WebImageView extends ImageView {

	private String mImageUrl;

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}

	public void loadImage() {
		final String imageUrl = mImageUrl;
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(imageUrl).openStream();
					try {
						return BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					Log.w("WebImageView", "Could not load " + imageUrl, e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// The view may have been given another URL meanwhile.
				if (bitmap != null && imageUrl.equals(mImageUrl)) {
					setImageBitmap(bitmap);
				}
			}
		}.execute();
	}
}
