package com.lorriren.android.fenerbahce;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        /**
         * Labels for item view preference list item.
         */
        public static final int pref_item_view_labels=0x7f0c0002;
        /**
         * Values for item view preference list item.
         */
        public static final int pref_item_view_values=0x7f0c0003;
        /**
         * Labels for max hours preference list item.
         */
        public static final int pref_max_hours_labels=0x7f0c0004;
        /**
         * Values for max hours preference list item.
         */
        public static final int pref_max_hours_values=0x7f0c0005;
        /**
         * Labels for max items preference list item.
         */
        public static final int pref_max_items_labels=0x7f0c0000;
        /**
         * Values for max items preference list item.
         */
        public static final int pref_max_items_values=0x7f0c0001;
        /**
         * Labels for update enabled preference list item.
         */
        public static final int pref_update_enabled_labels=0x7f0c0008;
        /**
         * Values for update enabled preference list item.
         */
        public static final int pref_update_enabled_values=0x7f0c0009;
        /**
         * Labels for update period preference list item.
         */
        public static final int pref_update_period_labels=0x7f0c0006;
        /**
         * Values for update period preference list item.
         */
        public static final int pref_update_period_values=0x7f0c0007;
    }
    public static final class attr {
        /**
         * The ad size property specifies the size of an advertisement.
         */
        public static final int adSize=0x7f010000;
        /**
         * With the adSizes property, you can declare multiple sizes for your ad.
         */
        public static final int adSizes=0x7f010001;
        /**
         * The ID of the ad unit shown in the banner.
         */
        public static final int adUnitId=0x7f010002;
        public static final int mapType=0x7f010003;
        /**
         * The bearing for the camera. This is the angle that you would see, measured clockwise from north.
         */
        public static final int cameraBearing=0x7f010004;
        /**
         * The latitude component of the target location of the camera.
         */
        public static final int cameraTargetLat=0x7f010005;
        /**
         * The longitude component of the target location of the camera.
         */
        public static final int cameraTargetLng=0x7f010006;
        /**
         * The angle, in degrees, of the camera from the nadir.
         */
        public static final int cameraTilt=0x7f010007;
        /**
         * The zoom level of the camera.
         */
        public static final int cameraZoom=0x7f010008;
        /**
         * Enables or disables the compass.
         */
        public static final int uiCompass=0x7f010009;
        /**
         * Enables or disables the rotate gesture.
         */
        public static final int uiRotateGestures=0x7f01000a;
        /**
         * Enables or disables zooming and scrolling.
         */
        public static final int uiScrollGestures=0x7f01000b;
        /**
         * Enables or disables tilting.
         */
        public static final int uiTiltGestures=0x7f01000c;
        /**
         * Enables or disables the zoom controls.
         */
        public static final int uiZoomControls=0x7f01000d;
        /**
         * Enables or disables the zoom gestures.
         */
        public static final int uiZoomGestures=0x7f01000e;
        /**
         * When true, the map will listen to view lifecycle events so that it
         * frees more resources when a map is in a fragment that is currently removed
         * from the UI.
         */
        public static final int useViewLifecycle=0x7f01000f;
        /**
         * When true, the map will be displayed on the very top of the view hierarchy.
         */
        public static final int zOrderOnTop=0x7f010010;
        /**
         * The required theme to use in the fragment.
         */
        public static final int theme=0x7f010011;
        /**
         * The environment to initialize the fragment over.
         */
        public static final int environment=0x7f010012;
        /**
         * The mode in which the fragment was initialized with.
         */
        public static final int fragmentMode=0x7f010014;
        /**
         * The style the fragment should use.
         */
        public static final int fragmentStyle=0x7f010013;
        /**
         * Specifies alternative buy button width and height.
         */
        public static final int buyButtonHeight=0x7f010015;
        public static final int buyButtonWidth=0x7f010016;
        /**
         * One of the style attributes to set the text on the button.
         */
        public static final int buyButtonText=0x7f010017;
        /**
         * One of the style attributes to set the appearance of the button.
         */
        public static final int buyButtonAppearance=0x7f010018;
        /**
         * Style attributes for sizing and coloring the background of the masked wallet fragment.
         */
        public static final int maskedWalletDetailsBackground=0x7f01001b;
        /**
         * Style attribute for the appearance of the text for the header in the masked wallet fragment.
         */
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f01001a;
        /**
         * Style attribute for the appearance of the text for the address and/or payment information areas in the masked wallet fragment.
         */
        public static final int maskedWalletDetailsTextAppearance=0x7f010019;
        /**
         * Style attribute for the appearance of the text for the button in the masked wallet fragment.
         */
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f01001c;
        /**
         * Style attribute for the background of the button in the masked wallet fragment.
         */
        public static final int maskedWalletDetailsButtonBackground=0x7f01001d;
        /**
         * If Online Wallet logo text is used/displayed in the masked wallet fragment, this is the style attribute for changing its primary color.
         */
        public static final int maskedWalletDetailsLogoTextColor=0x7f01001e;
        /**
         * The Online Wallet logo image to be used on/displayed in the masked wallet fragment.
         */
        public static final int maskedWalletDetailsLogoImageType=0x7f01001f;
        public static final int vpiCirclePageIndicatorStyle=0x7f010020;
        public static final int vpiLinePageIndicatorStyle=0x7f010021;
        public static final int vpiTitlePageIndicatorStyle=0x7f010022;
        public static final int vpiTabPageIndicatorStyle=0x7f010023;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010024;
        public static final int centered=0x7f010025;
        public static final int selectedColor=0x7f010026;
        public static final int strokeWidth=0x7f010027;
        public static final int unselectedColor=0x7f010028;
        public static final int fillColor=0x7f010029;
        public static final int pageColor=0x7f01002a;
        public static final int radius=0x7f01002b;
        public static final int snap=0x7f01002c;
        public static final int strokeColor=0x7f01002d;
        public static final int lineWidth=0x7f01002e;
        public static final int gapWidth=0x7f01002f;
        public static final int clipPadding=0x7f010030;
        public static final int footerColor=0x7f010031;
        public static final int footerLineHeight=0x7f010032;
        public static final int footerIndicatorStyle=0x7f010033;
        public static final int footerIndicatorHeight=0x7f010034;
        public static final int footerIndicatorUnderlinePadding=0x7f010035;
        public static final int footerPadding=0x7f010036;
        public static final int selectedBold=0x7f010037;
        public static final int titlePadding=0x7f010038;
        public static final int topPadding=0x7f010039;
        public static final int fades=0x7f01003a;
        public static final int fadeDelay=0x7f01003b;
        public static final int fadeLength=0x7f01003c;
        public static final int backgroundColor=0x7f01003d;
        public static final int primaryTextColor=0x7f01003e;
        public static final int secondaryTextColor=0x7f01003f;
        /**
         * This should be a positive integer. This is the period of time between requesting a new ad.
         */
        public static final int refreshInterval=0x7f010041;
        /**
         * This sets the keywords helping the SDK target useful ads. Base the words on the content
         * within the AdView. E.g. "banking,money".
         */
        public static final int keywords=0x7f010040;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f0a0000;
        public static final int default_circle_indicator_snap=0x7f0a0001;
        public static final int default_line_indicator_centered=0x7f0a0002;
        public static final int default_title_indicator_selected_bold=0x7f0a0003;
        public static final int default_underline_indicator_fades=0x7f0a0004;
    }
    public static final class color {
        /**
         * AdMob Banner background Color
         */
        public static final int adBackgroundColor=0x7f070037;
        public static final int black=0x7f07003f;
        public static final int color1=0x7f07002a;
        public static final int color2=0x7f07002b;
        public static final int common_action_bar_splitter=0x7f070009;
        public static final int common_signin_btn_dark_text_default=0x7f070000;
        public static final int common_signin_btn_dark_text_disabled=0x7f070002;
        public static final int common_signin_btn_dark_text_focused=0x7f070003;
        public static final int common_signin_btn_dark_text_pressed=0x7f070001;
        public static final int common_signin_btn_default_background=0x7f070008;
        public static final int common_signin_btn_light_text_default=0x7f070004;
        public static final int common_signin_btn_light_text_disabled=0x7f070006;
        public static final int common_signin_btn_light_text_focused=0x7f070007;
        public static final int common_signin_btn_light_text_pressed=0x7f070005;
        public static final int common_signin_btn_text_dark=0x7f070041;
        public static final int common_signin_btn_text_light=0x7f070042;
        /**
         * Default color of the circle fill color
         */
        public static final int default_circle_indicator_fill_color=0x7f07001f;
        /**
         * Default color of the circle page color
         */
        public static final int default_circle_indicator_page_color=0x7f070020;
        /**
         * Default color of the circle stroke color
         */
        public static final int default_circle_indicator_stroke_color=0x7f070021;
        /**
         * Default color of the selected line
         */
        public static final int default_line_indicator_selected_color=0x7f070022;
        /**
         * Default color of the unselected line
         */
        public static final int default_line_indicator_unselected_color=0x7f070023;
        /**
         * Default footer color
         */
        public static final int default_title_indicator_footer_color=0x7f070024;
        /**
         * Default Selected title color
         */
        public static final int default_title_indicator_selected_color=0x7f070025;
        /**
         * Default text color
         */
        public static final int default_title_indicator_text_color=0x7f070026;
        /**
         * Default color of the selected underline
         */
        public static final int default_underline_indicator_selected_color=0x7f070027;
        public static final int foreground1=0x7f070035;
        public static final int geolocation_permissions_prompt_background=0x7f070040;
        public static final int item_notselected_text=0x7f07002f;
        public static final int item_selected_text=0x7f070030;
        public static final int list_divider=0x7f07002e;
        public static final int loading_color=0x7f07002c;
        public static final int main_color=0x7f070028;
        public static final int password_edit=0x7f07003b;
        public static final int password_text=0x7f07003a;
        public static final int second_color=0x7f070029;
        public static final int ssl_text_label=0x7f07003c;
        public static final int ssl_text_value=0x7f07003d;
        public static final int tab_background=0x7f07002d;
        public static final int title_background=0x7f070031;
        public static final int title_indicator_text_color=0x7f070032;
        public static final int title_text=0x7f070033;
        public static final int title_text_alt=0x7f070034;
        public static final int title_separator=0x7f070036;
        public static final int username_edit=0x7f070039;
        public static final int username_text=0x7f070038;
        public static final int vpi__background_holo_dark=0x7f070017;
        public static final int vpi__background_holo_light=0x7f070018;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f07001b;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f07001c;
        public static final int vpi__bright_foreground_holo_dark=0x7f070019;
        public static final int vpi__bright_foreground_holo_light=0x7f07001a;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f07001d;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f07001e;
        public static final int vpi__dark_theme=0x7f070043;
        public static final int vpi__light_theme=0x7f070044;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f07000f;
        public static final int wallet_bright_foreground_holo_dark=0x7f07000a;
        public static final int wallet_bright_foreground_holo_light=0x7f070010;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f07000c;
        public static final int wallet_dim_foreground_holo_dark=0x7f07000b;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f07000e;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f07000d;
        public static final int wallet_highlighted_text_holo_dark=0x7f070014;
        public static final int wallet_highlighted_text_holo_light=0x7f070013;
        public static final int wallet_hint_foreground_holo_dark=0x7f070012;
        public static final int wallet_hint_foreground_holo_light=0x7f070011;
        public static final int wallet_holo_blue_light=0x7f070015;
        public static final int wallet_link_text_light=0x7f070016;
        public static final int wallet_primary_text_holo_light=0x7f070045;
        public static final int wallet_secondary_text_holo_dark=0x7f070046;
        public static final int white=0x7f07003e;
    }
    public static final class dimen {
        public static final int colorstrip_height=0x7f0b000d;
        public static final int default_circle_indicator_radius=0x7f0b0000;
        public static final int default_circle_indicator_stroke_width=0x7f0b0001;
        public static final int default_line_indicator_gap_width=0x7f0b0003;
        public static final int default_line_indicator_line_width=0x7f0b0002;
        public static final int default_line_indicator_stroke_width=0x7f0b0004;
        public static final int default_title_indicator_clip_padding=0x7f0b0005;
        public static final int default_title_indicator_footer_indicator_height=0x7f0b0007;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0b0008;
        public static final int default_title_indicator_footer_line_height=0x7f0b0006;
        public static final int default_title_indicator_footer_padding=0x7f0b0009;
        /**
         * Default title text size
         */
        public static final int default_title_indicator_text_size=0x7f0b000a;
        public static final int default_title_indicator_title_padding=0x7f0b000b;
        public static final int default_title_indicator_top_padding=0x7f0b000c;
        public static final int now_playing_height=0x7f0b0010;
        public static final int text_size_large=0x7f0b0014;
        public static final int text_size_medium=0x7f0b0013;
        public static final int text_size_small=0x7f0b0012;
        public static final int text_size_tiny=0x7f0b0011;
        public static final int title_height=0x7f0b000e;
        public static final int title_logo_text_height=0x7f0b000f;
    }
    public static final class drawable {
        public static final int btn_bg_pressed=0x7f020000;
        public static final int btn_bg_selected=0x7f020001;
        public static final int common_signin_btn_icon_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020005;
        public static final int common_signin_btn_icon_disabled_light=0x7f020006;
        public static final int common_signin_btn_icon_focus_dark=0x7f020007;
        public static final int common_signin_btn_icon_focus_light=0x7f020008;
        public static final int common_signin_btn_icon_light=0x7f020009;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000a;
        public static final int common_signin_btn_icon_normal_light=0x7f02000b;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000c;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000d;
        public static final int common_signin_btn_text_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020011;
        public static final int common_signin_btn_text_disabled_light=0x7f020012;
        public static final int common_signin_btn_text_focus_dark=0x7f020013;
        public static final int common_signin_btn_text_focus_light=0x7f020014;
        public static final int common_signin_btn_text_light=0x7f020015;
        public static final int common_signin_btn_text_normal_dark=0x7f020016;
        public static final int common_signin_btn_text_normal_light=0x7f020017;
        public static final int common_signin_btn_text_pressed_dark=0x7f020018;
        public static final int common_signin_btn_text_pressed_light=0x7f020019;
        public static final int fav=0x7f02001a;
        public static final int global_top_background=0x7f02001b;
        public static final int global_top_button=0x7f02001c;
        public static final int global_top_button_focused=0x7f02001d;
        public static final int global_top_button_normal=0x7f02001e;
        public static final int global_top_button_pressed=0x7f02001f;
        public static final int global_top_right_button=0x7f020020;
        public static final int global_top_right_button_normal=0x7f020021;
        public static final int ic_icon=0x7f020022;
        public static final int ic_menu_agenda=0x7f020023;
        public static final int ic_menu_home=0x7f020024;
        public static final int ic_menu_info_details=0x7f020025;
        public static final int ic_menu_preferences=0x7f020026;
        public static final int ic_menu_refresh=0x7f020027;
        public static final int ic_menu_share1=0x7f020028;
        public static final int ic_plusone_medium_off_client=0x7f020029;
        public static final int ic_plusone_small_off_client=0x7f02002a;
        public static final int ic_plusone_standard_off_client=0x7f02002b;
        public static final int ic_plusone_tall_off_client=0x7f02002c;
        public static final int ic_title_home=0x7f02002d;
        public static final int ic_title_home_alt=0x7f02002e;
        public static final int ic_title_home_default=0x7f02002f;
        public static final int ic_title_home_light=0x7f020030;
        public static final int ic_title_refresh=0x7f020031;
        public static final int ic_title_refresh_alt=0x7f020032;
        public static final int ic_title_refresh_default=0x7f020033;
        public static final int ic_title_refresh_light=0x7f020034;
        public static final int ic_title_settings=0x7f020035;
        public static final int ic_title_share=0x7f020036;
        public static final int ic_title_share_alt=0x7f020037;
        public static final int ic_title_share_default=0x7f020038;
        public static final int ic_title_share_light=0x7f020039;
        public static final int icon=0x7f02003a;
        public static final int list_divider=0x7f02003b;
        public static final int logo=0x7f02003c;
        public static final int no_fav=0x7f02003d;
        public static final int powered_by_google_dark=0x7f02003e;
        public static final int powered_by_google_light=0x7f02003f;
        public static final int splash_background=0x7f020040;
        public static final int splash_background1=0x7f020041;
        public static final int title_button=0x7f020042;
        public static final int vpi__tab_indicator=0x7f020043;
        public static final int vpi__tab_selected_focused_holo=0x7f020044;
        public static final int vpi__tab_selected_holo=0x7f020045;
        public static final int vpi__tab_selected_pressed_holo=0x7f020046;
        public static final int vpi__tab_unselected_focused_holo=0x7f020047;
        public static final int vpi__tab_unselected_holo=0x7f020048;
        public static final int vpi__tab_unselected_pressed_holo=0x7f020049;
        public static final int webimage_loader=0x7f02004a;
    }
    public static final class id {
        public static final int ad=0x7f080021;
        public static final int add=0x7f080054;
        public static final int add_fav=0x7f080048;
        public static final int admob=0x7f080022;
        public static final int itemId=0x7f080023;
        public static final int itemLink=0x7f080024;
        public static final int blocks_now=0x7f080020;
        public static final int blocks_ruler=0x7f08001f;
        public static final int book_now=0x7f080010;
        public static final int btn_titleSettings=0x7f080046;
        public static final int btn_title_refresh=0x7f08003f;
        public static final int btn_title_share=0x7f08002b;
        public static final int buyButton=0x7f08000a;
        public static final int buy_now=0x7f08000f;
        public static final int buy_with_google=0x7f08000e;
        public static final int caption=0x7f08003b;
        public static final int channel=0x7f080038;
        public static final int classic=0x7f080011;
        public static final int contact=0x7f080031;
        public static final int contentwv=0x7f08003d;
        public static final int description=0x7f08002f;
        public static final int dialog_about=0x7f08002e;
        public static final int dialog_discard_confirm=0x7f08001c;
        public static final int dialog_moderator=0x7f08001d;
        public static final int dialog_no_connection=0x7f080034;
        public static final int dialog_wave=0x7f08001e;
        public static final int div=0x7f080057;
        public static final int email=0x7f080032;
        public static final int fav=0x7f080028;
        public static final int fullscreen_custom_content=0x7f080029;
        public static final int grayscale=0x7f080012;
        public static final int holo_dark=0x7f080005;
        public static final int holo_light=0x7f080006;
        public static final int hr1=0x7f080039;
        public static final int hr2=0x7f08003c;
        public static final int hybrid=0x7f080004;
        public static final int image=0x7f08003a;
        public static final int indicator1=0x7f080040;
        public static final int item=0x7f080037;
        public static final int loading=0x7f080044;
        public static final int logo=0x7f080043;
        public static final int main_content=0x7f08002d;
        public static final int match_parent=0x7f08000c;
        public static final int menu_opt_about=0x7f080051;
        public static final int menu_opt_channels=0x7f08004f;
        public static final int menu_opt_home=0x7f08004e;
        public static final int menu_opt_preferences=0x7f080052;
        public static final int menu_opt_refresh=0x7f080053;
        public static final int menu_opt_share=0x7f080050;
        public static final int monochrome=0x7f080013;
        public static final int mul=0x7f080056;
        public static final int next=0x7f08004b;
        public static final int no_connection=0x7f080035;
        public static final int none=0x7f080000;
        public static final int normal=0x7f080001;
        public static final int powered=0x7f080033;
        public static final int previous=0x7f08004c;
        public static final int production=0x7f080007;
        public static final int progress_indicator=0x7f080045;
        public static final int pubdate=0x7f080027;
        public static final int read=0x7f08003e;
        public static final int read_online=0x7f08004a;
        public static final int remove_fav=0x7f08004d;
        public static final int sandbox=0x7f080008;
        public static final int satellite=0x7f080002;
        public static final int scroll_view=0x7f080036;
        public static final int selectionDetails=0x7f08000b;
        public static final int share=0x7f080049;
        public static final int splash=0x7f080042;
        public static final int strict_sandbox=0x7f080009;
        public static final int sub=0x7f080055;
        public static final int terrain=0x7f080003;
        public static final int thumbnail=0x7f080025;
        public static final int title=0x7f080026;
        /**
         * Title bar
         */
        public static final int title_bar=0x7f08002a;
        public static final int title_container=0x7f080016;
        public static final int title_logo=0x7f080017;
        public static final int title_refresh_progress=0x7f08002c;
        /**
         * Title text
         */
        public static final int title_text=0x7f080018;
        public static final int title_text_channel=0x7f08001b;
        public static final int title_text_logo=0x7f080019;
        public static final int title_text_logo_small=0x7f08001a;
        public static final int triangle=0x7f080014;
        public static final int underline=0x7f080015;
        public static final int viewpager=0x7f080041;
        /**
         * Web view
         */
        public static final int webView=0x7f080047;
        public static final int website=0x7f080030;
        public static final int wrap_content=0x7f08000d;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f090001;
        public static final int default_title_indicator_footer_indicator_style=0x7f090002;
        public static final int default_underline_indicator_fade_delay=0x7f090003;
        public static final int default_underline_indicator_fade_length=0x7f090004;
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int channel_item_row_notselected_favorite=0x7f030000;
        public static final int channel_item_row_notselected_notfavorite=0x7f030001;
        public static final int channel_item_row_selected_favorite=0x7f030002;
        public static final int channel_item_row_selected_notfavorite=0x7f030003;
        public static final int custom_screen=0x7f030004;
        public static final int dialog_about=0x7f030005;
        public static final int dialog_no_connection=0x7f030006;
        public static final int item_notfavorite=0x7f030007;
        public static final int main=0x7f030008;
        public static final int splash_screen=0x7f030009;
        public static final int video_loading_progress=0x7f03000a;
        public static final int webview=0x7f03000b;
    }
    public static final class menu {
        public static final int ctx_menu_fav=0x7f0d0000;
        public static final int ctx_menu_item_offline_fav_next=0x7f0d0001;
        public static final int ctx_menu_item_offline_fav_next_prev=0x7f0d0002;
        public static final int ctx_menu_item_offline_fav_prev=0x7f0d0003;
        public static final int ctx_menu_item_offline_notfav_next=0x7f0d0004;
        public static final int ctx_menu_item_offline_notfav_next_prev=0x7f0d0005;
        public static final int ctx_menu_item_offline_notfav_prev=0x7f0d0006;
        public static final int ctx_menu_item_online_fav_next=0x7f0d0007;
        public static final int ctx_menu_item_online_fav_next_prev=0x7f0d0008;
        public static final int ctx_menu_item_online_fav_prev=0x7f0d0009;
        public static final int ctx_menu_item_online_notfav_next=0x7f0d000a;
        public static final int ctx_menu_item_online_notfav_next_prev=0x7f0d000b;
        public static final int ctx_menu_item_online_notfav_prev=0x7f0d000c;
        public static final int ctx_menu_notfav=0x7f0d000d;
        public static final int opt_item_menu=0x7f0d000e;
        public static final int opt_item_menu_web=0x7f0d000f;
        public static final int opt_tab_menu=0x7f0d0010;
        public static final int popup=0x7f0d0011;
    }
    public static final class string {
        public static final int Popup_button=0x7f060066;
        public static final int action_settings=0x7f060064;
        public static final int ad_interval=0x7f06005c;
        /**
         * Ad Targeting keywords
         */
        public static final int ad_keywords=0x7f06005b;
        /**
         * Mopub publisher id
         */
        public static final int ad_mopub_id=0x7f06005d;
        /**
         * Mopub Interstitial Ad id
         */
        public static final int ad_mopub_id_interstitial=0x7f06005e;
        /**
         * Google Admob publisher id
         */
        public static final int ad_google_id=0x7f06005f;
        /**
         * Feed URL to monitor
         */
        public static final int feed_url=0x7f060060;
        /**
         * Feed home page URL
         */
        public static final int feed_homepage=0x7f060061;
        public static final int ad_on_web_page=0x7f060062;
        /**
         * Feed article image
         */
        public static final int article_image=0x7f060063;
        public static final int hello_world=0x7f060065;
        public static final int menu_add=0x7f060067;
        public static final int menu_sub=0x7f060068;
        public static final int menu_mul=0x7f060069;
        public static final int menu_div=0x7f06006a;
        public static final int loading_video=0x7f06006b;
        public static final int app_description=0x7f060023;
        public static final int app_name=0x7f060020;
        public static final int app_title=0x7f060022;
        public static final int wallet_buy_button_place_holder=0x7f06001f;
        public static final int common_google_play_services_update_title=0x7f060012;
        public static final int common_google_play_services_update_text=0x7f060013;
        public static final int common_google_play_services_enable_button=0x7f060011;
        public static final int common_google_play_services_enable_title=0x7f06000f;
        public static final int common_google_play_services_enable_text=0x7f060010;
        public static final int common_google_play_services_install_button=0x7f06000e;
        public static final int common_google_play_services_install_title=0x7f06000b;
        public static final int common_google_play_services_needs_enabling_title=0x7f060009;
        public static final int common_google_play_services_notification_ticker=0x7f060006;
        public static final int common_google_play_services_install_text_phone=0x7f06000c;
        public static final int common_google_play_services_install_text_tablet=0x7f06000d;
        public static final int common_google_play_services_unsupported_text=0x7f06001a;
        public static final int common_signin_button_text=0x7f06001d;
        public static final int common_signin_button_text_long=0x7f06001e;
        public static final int auth_client_requested_by_msg=0x7f060005;
        public static final int auth_client_needs_enabling_title=0x7f060001;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f06000a;
        public static final int auth_client_needs_update_title=0x7f060003;
        public static final int contact=0x7f060026;
        public static final int auth_client_play_services_err_notification_msg=0x7f060004;
        public static final int email=0x7f060024;
        public static final int auth_client_needs_installation_title=0x7f060002;
        public static final int common_google_play_services_unknown_issue=0x7f060018;
        public static final int new_item_msg=0x7f060048;
        public static final int common_google_play_services_unsupported_title=0x7f060019;
        public static final int remove_fav_msg=0x7f06003a;
        public static final int powered=0x7f060028;
        public static final int version=0x7f060027;
        public static final int website=0x7f060025;
        public static final int common_google_play_services_unsupported_date_text=0x7f06001b;
        public static final int loading=0x7f060032;
        public static final int common_google_play_services_invalid_account_title=0x7f060016;
        public static final int common_google_play_services_network_error_text=0x7f060015;
        public static final int auth_client_using_bad_version_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f060017;
        public static final int no_fav_msg=0x7f06003b;
        public static final int add_fav=0x7f060036;
        public static final int add_fav_msg=0x7f060037;
        public static final int close=0x7f060029;
        public static final int common_google_play_services_network_error_title=0x7f060014;
        public static final int common_google_play_services_notification_needs_installation_title=0x7f060007;
        public static final int common_google_play_services_notification_needs_update_title=0x7f060008;
        public static final int common_google_play_services_update_button=0x7f06001c;
        public static final int ctx_menu_title=0x7f060035;
        public static final int description_home=0x7f060059;
        public static final int description_refresh=0x7f060057;
        public static final int description_settings=0x7f06005a;
        public static final int description_share=0x7f060058;
        public static final int downloading=0x7f060034;
        public static final int error=0x7f06002b;
        public static final int favorites=0x7f06002d;
        public static final int last_update=0x7f06003e;
        public static final int menu_about=0x7f060047;
        public static final int menu_channels=0x7f060044;
        public static final int menu_home=0x7f060042;
        public static final int menu_preferences=0x7f060045;
        public static final int menu_refresh=0x7f060043;
        public static final int menu_share=0x7f060046;
        public static final int next_item=0x7f06003f;
        public static final int no=0x7f060031;
        public static final int no_connection=0x7f06002c;
        public static final int no_new_fav_item_msg=0x7f06004a;
        public static final int no_new_item_msg=0x7f060049;
        public static final int ok=0x7f06002a;
        public static final int pref_item_view_descr=0x7f06004e;
        public static final int pref_item_view_title=0x7f06004d;
        public static final int pref_max_hours_descr=0x7f060052;
        public static final int pref_max_hours_title=0x7f060051;
        public static final int pref_max_items_descr=0x7f060050;
        public static final int pref_max_items_title=0x7f06004f;
        public static final int pref_name=0x7f060021;
        public static final int pref_start_channel_descr=0x7f06004c;
        public static final int pref_start_channel_title=0x7f06004b;
        public static final int pref_update_enabled_descr=0x7f060056;
        public static final int pref_update_enabled_title=0x7f060055;
        public static final int pref_update_period_descr=0x7f060054;
        public static final int pref_update_period_title=0x7f060053;
        public static final int previous_item=0x7f060040;
        public static final int pubdate_format_pattern=0x7f06002e;
        public static final int read_online=0x7f060041;
        public static final int remove_fav=0x7f060038;
        public static final int remove_fav_confirmation=0x7f060039;
        public static final int share=0x7f06003c;
        public static final int share_subject=0x7f06003d;
        public static final int update_format_pattern=0x7f06002f;
        public static final int updating=0x7f060033;
        public static final int yes=0x7f060030;
    }
    public static final class style {
        public static final int CustomTitlePageIndicator=0x7f050009;
        public static final int HomeButton=0x7f050014;
        public static final int TextAppearance_TabPageIndicator=0x7f050008;
        public static final int Theme=0x7f05000a;
        public static final int Theme_Home=0x7f05000b;
        public static final int Theme_IAPTheme=0x7f050000;
        public static final int Theme_PageIndicatorDefaults=0x7f050005;
        public static final int TitleBar=0x7f050015;
        public static final int TitleBarAction=0x7f05000d;
        public static final int TitleBarChannel_Small=0x7f050018;
        public static final int TitleBarHome=0x7f05000e;
        public static final int TitleBarLogo=0x7f050011;
        public static final int TitleBarProgressIndicator=0x7f05000f;
        public static final int TitleBarSeparator=0x7f050010;
        public static final int TitleBarSettings=0x7f05000c;
        public static final int TitleBarSpring=0x7f050012;
        public static final int TitleBarText=0x7f050013;
        public static final int TitleBarTextLogo=0x7f050016;
        public static final int TitleBarTextLogo_Small=0x7f050017;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f050003;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f050002;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f050001;
        public static final int WalletFragmentDefaultStyle=0x7f050004;
        public static final int Widget=0x7f050006;
        public static final int Widget_TabPageIndicator=0x7f050007;
        public static final int item_common_channel=0x7f05001b;
        public static final int item_common_fav_icon=0x7f05001d;
        public static final int item_common_pubdate=0x7f05001c;
        public static final int item_common_text=0x7f050019;
        public static final int item_common_title=0x7f05001a;
        public static final int item_notselected_favorite_channel=0x7f050022;
        public static final int item_notselected_favorite_title=0x7f050020;
        public static final int item_notselected_pubdate=0x7f050024;
        public static final int item_notselected_title=0x7f05001e;
        public static final int item_selected_favorite_channel=0x7f050023;
        public static final int item_selected_favorite_title=0x7f050021;
        public static final int item_selected_pubdate=0x7f050025;
        public static final int item_selected_title=0x7f05001f;
        public static final int item_view_channel=0x7f050029;
        public static final int item_view_common_padding=0x7f050026;
        public static final int item_view_content=0x7f05002b;
        public static final int item_view_pubdate=0x7f05002a;
        public static final int item_view_read=0x7f05002c;
        public static final int item_view_subtitle_text=0x7f050028;
        public static final int item_view_title=0x7f050027;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a AdsAttrs.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr>
         * <th>Attribute</th>
         * <th>Description</th>
         * </tr>
         * <tr>
         * <td><code>{@link #AdsAttrs_adSize com.lorriren.android.fenerbahce:adSize}</code></td>
         * <td></td>
         * </tr>
         * <tr>
         * <td><code>{@link #AdsAttrs_adSizes com.lorriren.android.fenerbahce:adSizes}</code></td>
         * <td></td>
         * </tr>
         * <tr>
         * <td><code>{@link #AdsAttrs_adUnitId com.lorriren.android.fenerbahce:adUnitId}</code></td>
         * <td></td>
         * </tr>
         * </table>
         * 
         * @see #AdsAttrs_adSize
         * @see #AdsAttrs_adSizes
         * @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs={
                0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] CirclePageIndicator={
                0x010100c4, 0x7f010025, 0x7f010027, 0x7f010029,
                0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d
        };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link android.R.attr#orientation}
         * attribute's value can be found in the
         * {@link #CirclePageIndicator} array.
         * 
         * @attr name android:orientation
         */
        public static final int CirclePageIndicator_android_orientation=0;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#CirclePageIndicator_centered
         */
        public static final int CirclePageIndicator_centered=1;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#CirclePageIndicator_fillColor
         */
        public static final int CirclePageIndicator_fillColor=3;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#CirclePageIndicator_pageColor
         */
        public static final int CirclePageIndicator_pageColor=4;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#CirclePageIndicator_radius
         */
        public static final int CirclePageIndicator_radius=5;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#CirclePageIndicator_snap
         */
        public static final int CirclePageIndicator_snap=6;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#CirclePageIndicator_strokeColor
         */
        public static final int CirclePageIndicator_strokeColor=7;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#CirclePageIndicator_strokeWidth
         */
        public static final int CirclePageIndicator_strokeWidth=2;
        public static final int[] LinePageIndicator={
                0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
                0x7f01002e, 0x7f01002f
        };
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#LinePageIndicator_centered
         */
        public static final int LinePageIndicator_centered=0;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#LinePageIndicator_gapWidth
         */
        public static final int LinePageIndicator_gapWidth=5;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#LinePageIndicator_lineWidth
         */
        public static final int LinePageIndicator_lineWidth=4;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#LinePageIndicator_selectedColor
         */
        public static final int LinePageIndicator_selectedColor=1;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#LinePageIndicator_strokeWidth
         */
        public static final int LinePageIndicator_strokeWidth=2;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#LinePageIndicator_unselectedColor
         */
        public static final int LinePageIndicator_unselectedColor=3;
        public static final int[] MapAttrs={
                0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
                0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
                0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
                0x7f01000f, 0x7f010010
        };
        /**
         * Camera attributes
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_cameraBearing
         */
        public static final int MapAttrs_cameraBearing=1;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_cameraTargetLat
         */
        public static final int MapAttrs_cameraTargetLat=2;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_cameraTargetLng
         */
        public static final int MapAttrs_cameraTargetLng=3;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_cameraTilt
         */
        public static final int MapAttrs_cameraTilt=4;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_cameraZoom
         */
        public static final int MapAttrs_cameraZoom=5;
        /**
         * MapView attributes
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_mapType
         */
        public static final int MapAttrs_mapType=0;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_uiCompass
         */
        public static final int MapAttrs_uiCompass=6;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_uiRotateGestures
         */
        public static final int MapAttrs_uiRotateGestures=7;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_uiScrollGestures
         */
        public static final int MapAttrs_uiScrollGestures=8;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_uiTiltGestures
         */
        public static final int MapAttrs_uiTiltGestures=9;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_uiZoomControls
         */
        public static final int MapAttrs_uiZoomControls=10;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_uiZoomGestures
         */
        public static final int MapAttrs_uiZoomGestures=11;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_useViewLifecycle
         */
        public static final int MapAttrs_useViewLifecycle=12;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#MapAttrs_zOrderOnTop
         */
        public static final int MapAttrs_zOrderOnTop=13;
        public static final int[] TitlePageIndicator={
                0x01010095, 0x01010098, 0x7f010026, 0x7f010030,
                0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
                0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
                0x7f010039
        };
        /**
         * <p>
         * This symbol is the offset where the
         * {@link android.R.attr#textColor}
         * attribute's value can be found in the
         * {@link #TitlePageIndicator} array.
         * 
         * @attr name android:textColor
         */
        public static final int TitlePageIndicator_android_textColor=1;
        /**
         * 
         * @attr name android:textSize
         */
        public static final int TitlePageIndicator_android_textSize=0;
        /**
         * Left and right clipping padding for titles
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_clipPadding
         */
        public static final int TitlePageIndicator_clipPadding=3;
        /**
         * Color of the footer line
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_footerColor
         */
        public static final int TitlePageIndicator_footerColor=4;
        /**
         * Height of the footer indicator
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_footerIndicatorHeight
         */
        public static final int TitlePageIndicator_footerIndicatorHeight=7;
        /**
         * Style of the the footer indicator
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_footerIndicatorStyle
         */
        public static final int TitlePageIndicator_footerIndicatorStyle=6;
        /**
         * Padding between the indicator and the underline
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_footerIndicatorUnderlinePadding
         */
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding=8;
        /**
         * Thickness of the footer line
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_footerLineHeight
         */
        public static final int TitlePageIndicator_footerLineHeight=5;
        /**
         * Space between the footer and indicator line
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_footerPadding
         */
        public static final int TitlePageIndicator_footerPadding=9;
        /**
         * Whether or not the selected indicator bold
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_selectedBold
         */
        public static final int TitlePageIndicator_selectedBold=10;
        /**
         * The color of the selected text
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_selectedColor
         */
        public static final int TitlePageIndicator_selectedColor=2;
        /**
         * Sets the amount of space between titles
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_titlePadding
         */
        public static final int TitlePageIndicator_titlePadding=11;
        /**
         * The amount of space above the top indicator line
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#TitlePageIndicator_topPadding
         */
        public static final int TitlePageIndicator_topPadding=12;
        public static final int[] UnderlinePageIndicator={
                0x7f010026, 0x7f01003a, 0x7f01003b, 0x7f01003c
        };
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#UnderlinePageIndicator_fadeDelay
         */
        public static final int UnderlinePageIndicator_fadeDelay=2;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#UnderlinePageIndicator_fadeLength
         */
        public static final int UnderlinePageIndicator_fadeLength=3;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#UnderlinePageIndicator_fades
         */
        public static final int UnderlinePageIndicator_fades=1;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#UnderlinePageIndicator_selectedColor
         */
        public static final int UnderlinePageIndicator_selectedColor=0;
        public static final int[] ViewPagerIndicator={
                0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
                0x7f010024
        };
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#ViewPagerIndicator_vpiCirclePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#ViewPagerIndicator_vpiLinePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=1;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#ViewPagerIndicator_vpiTabPageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=3;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#ViewPagerIndicator_vpiTitlePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=2;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=4;
        public static final int[] WalletFragmentOptions={
                0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        /**
         * The environment to initialize the fragment over.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentOptions_environment
         */
        public static final int WalletFragmentOptions_environment=1;
        /**
         * The style the fragment should use.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentOptions_fragmentStyle
         */
        public static final int WalletFragmentOptions_fragmentStyle=2;
        /**
         * The mode in which the fragment was initialized with.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentOptions_fragmentMode
         */
        public static final int WalletFragmentOptions_fragmentMode=3;
        /**
         * The required theme to use in the fragment.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentOptions_theme
         */
        public static final int WalletFragmentOptions_theme=0;
        public static final int[] WalletFragmentStyle={
                0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
                0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
                0x7f01001d, 0x7f01001e, 0x7f01001f
        };
        /**
         * Style the width and height of the buy button.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_buyButtonHeight
         */
        public static final int WalletFragmentStyle_buyButtonHeight=0;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_buyButtonWidth
         */
        public static final int WalletFragmentStyle_buyButtonWidth=1;
        /**
         * One of the style attributes to set the text on the button.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_buyButtonText
         */
        public static final int WalletFragmentStyle_buyButtonText=2;
        /**
         * One of the style attributes to set the appearance of the button.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_buyButtonAppearance
         */
        public static final int WalletFragmentStyle_buyButtonAppearance=3;
        /**
         * Style attribute for the appearance of the text for the address and/or payment information areas in the masked wallet fragment.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_maskedWalletDetailsTextAppearance
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
        /**
         * Style attribute for the appearance of the text for the header in the masked wallet fragment.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
        /**
         * Style attributes for sizing and coloring the background of the masked wallet fragment.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_maskedWalletDetailsBackground
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
        /**
         * Style attribute for the appearance of the text for the button in the masked wallet fragment.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
        /**
         * Style attribute for the background of the button in the masked wallet fragment.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_maskedWalletDetailsButtonBackground
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
        /**
         * If Online Wallet logo text is used/displayed in the masked wallet fragment, this is the style attribute for changing its primary color.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_maskedWalletDetailsLogoTextColor
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        /**
         * The Online Wallet logo image to be used on/displayed in the masked wallet fragment.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#WalletFragmentStyle_maskedWalletDetailsLogoImageType
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
        /**
         * Attributes that can be used with a com_admob_android_ads_AdView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr>
         * <th>Attribute</th>
         * <th>Description</th>
         * </tr>
         * <tr>
         * <td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.lorriren.android.fenerbahce:backgroundColor}</code></td>
         * <td></td>
         * </tr>
         * <tr>
         * <td><code>{@link #com_admob_android_ads_AdView_keywords com.lorriren.android.fenerbahce:keywords}</code></td>
         * <td>This sets the keywords helping the SDK target useful ads.</td>
         * </tr>
         * <tr>
         * <td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.lorriren.android.fenerbahce:primaryTextColor}</code></td>
         * <td></td>
         * </tr>
         * <tr>
         * <td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.lorriren.android.fenerbahce:refreshInterval}</code></td>
         * <td>This should be a positive integer.</td>
         * </tr>
         * <tr>
         * <td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.lorriren.android.fenerbahce:secondaryTextColor}</code></td>
         * <td></td>
         * </tr>
         * </table>
         * 
         * @see #com_admob_android_ads_AdView_backgroundColor
         * @see #com_admob_android_ads_AdView_keywords
         * @see #com_admob_android_ads_AdView_primaryTextColor
         * @see #com_admob_android_ads_AdView_refreshInterval
         * @see #com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int[] com_admob_android_ads_AdView={
                0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
                0x7f010041
        };
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#com_admob_android_ads_AdView_backgroundColor
         */
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        /**
         * This sets the keywords helping the SDK target useful ads. Base the words on the content
         * within the AdView. E.g. "banking,money".
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#com_admob_android_ads_AdView_keywords
         */
        public static final int com_admob_android_ads_AdView_keywords=3;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#com_admob_android_ads_AdView_primaryTextColor
         */
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        /**
         * This should be a positive integer. This is the period of time between requesting a new ad.
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#com_admob_android_ads_AdView_refreshInterval
         */
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        /**
         * 
         * @attr ref com.lorriren.android.fenerbahce.R.styleable#com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
        public static final int sections=0x7f040001;
    }
}
