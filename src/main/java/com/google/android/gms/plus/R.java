package com.google.android.gms.plus;

public final class R
{

    private R()
    {
    }

    public static final class styleable
    {

        public static final int AdsAttrs[] = {
            2130837540, 2130837541, 2130837542
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int CustomWalletTheme[] = {
            2130837894
        };
        public static final int CustomWalletTheme_windowTransitionStyle = 0;
        public static final int LoadingImageView[] = {
            2130837601, 2130837686, 2130837687
        };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int MapAttrs[] = {
            2130837585, 2130837586, 2130837587, 2130837588, 2130837589, 2130837716, 2130837719, 2130837864, 
            2130837865, 2130837866, 2130837867, 2130837868, 2130837869, 2130837870, 2130837879, 2130837895
        };
        public static final int MapAttrs_cameraBearing = 0;
        public static final int MapAttrs_cameraTargetLat = 1;
        public static final int MapAttrs_cameraTargetLng = 2;
        public static final int MapAttrs_cameraTilt = 3;
        public static final int MapAttrs_cameraZoom = 4;
        public static final int MapAttrs_liteMode = 5;
        public static final int MapAttrs_mapType = 6;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 8;
        public static final int MapAttrs_uiRotateGestures = 9;
        public static final int MapAttrs_uiScrollGestures = 10;
        public static final int MapAttrs_uiTiltGestures = 11;
        public static final int MapAttrs_uiZoomControls = 12;
        public static final int MapAttrs_uiZoomGestures = 13;
        public static final int MapAttrs_useViewLifecycle = 14;
        public static final int MapAttrs_zOrderOnTop = 15;
        public static final int WalletFragmentOptions[] = {
            2130837551, 2130837652, 2130837672, 2130837673
        };
        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 2;
        public static final int WalletFragmentOptions_fragmentStyle = 3;
        public static final int WalletFragmentStyle[] = {
            2130837581, 2130837582, 2130837583, 2130837584, 2130837720, 2130837721, 2130837722, 2130837723, 
            2130837724, 2130837725, 2130837726
        };
        public static final int WalletFragmentStyle_buyButtonAppearance = 0;
        public static final int WalletFragmentStyle_buyButtonHeight = 1;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 3;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 4;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 10;

        private styleable()
        {
        }
    }

    public static final class drawable
    {

        public static final int cast_ic_notification_0 = 2131099742;
        public static final int cast_ic_notification_1 = 2131099743;
        public static final int cast_ic_notification_2 = 2131099744;
        public static final int cast_ic_notification_connecting = 2131099745;
        public static final int cast_ic_notification_on = 2131099746;
        public static final int common_full_open_on_phone = 2131099747;
        public static final int powered_by_google_dark = 2131099988;
        public static final int powered_by_google_light = 2131099989;

        private drawable()
        {
        }
    }

    public static final class integer
    {

        public static final int google_play_services_version = 2131230724;

        private integer()
        {
        }
    }

    public static final class id
    {

        public static final int adjust_height = 2131165229;
        public static final int adjust_width = 2131165230;
        public static final int book_now = 2131165239;
        public static final int buyButton = 2131165245;
        public static final int buy_now = 2131165246;
        public static final int buy_with_google = 2131165247;
        public static final int cast_notification_id = 2131165250;
        public static final int classic = 2131165256;
        public static final int donate_with_google = 2131165282;
        public static final int grayscale = 2131165292;
        public static final int holo_dark = 2131165295;
        public static final int holo_light = 2131165296;
        public static final int hybrid = 2131165299;
        public static final int match_parent = 2131165322;
        public static final int monochrome = 2131165327;
        public static final int none = 2131165376;
        public static final int normal = 2131165377;
        public static final int production = 2131165386;
        public static final int sandbox = 2131165399;
        public static final int satellite = 2131165400;
        public static final int selectionDetails = 2131165416;
        public static final int slide = 2131165422;
        public static final int strict_sandbox = 2131165433;
        public static final int terrain = 2131165440;
        public static final int test = 2131165441;
        public static final int wrap_content = 2131165463;

        private id()
        {
        }
    }

    public static final class style
    {

        public static final int Theme_IAPTheme = 2131689753;
        public static final int WalletFragmentDefaultButtonTextAppearance = 2131689767;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131689768;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 2131689769;
        public static final int WalletFragmentDefaultStyle = 2131689770;

        private style()
        {
        }
    }

    public static final class raw
    {

        public static final int gtm_analytics = 2131558400;

        private raw()
        {
        }
    }

    public static final class color
    {

        public static final int wallet_bright_foreground_disabled_holo_light = 2130968680;
        public static final int wallet_bright_foreground_holo_dark = 2130968681;
        public static final int wallet_bright_foreground_holo_light = 2130968682;
        public static final int wallet_dim_foreground_disabled_holo_dark = 2130968683;
        public static final int wallet_dim_foreground_holo_dark = 2130968684;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2130968685;
        public static final int wallet_dim_foreground_inverse_holo_dark = 2130968686;
        public static final int wallet_highlighted_text_holo_dark = 2130968687;
        public static final int wallet_highlighted_text_holo_light = 2130968688;
        public static final int wallet_hint_foreground_holo_dark = 2130968689;
        public static final int wallet_hint_foreground_holo_light = 2130968690;
        public static final int wallet_holo_blue_light = 2130968691;
        public static final int wallet_link_text_light = 2130968692;
        public static final int wallet_primary_text_holo_light = 2130968693;
        public static final int wallet_secondary_text_holo_dark = 2130968694;

        private color()
        {
        }
    }

    public static final class string
    {

        public static final int accept = 2131623975;
        public static final int cast_notification_connected_message = 2131623979;
        public static final int cast_notification_connecting_message = 2131623980;
        public static final int cast_notification_disconnect = 2131623981;
        public static final int common_google_play_services_enable_button = 2131623982;
        public static final int common_google_play_services_enable_text = 2131623983;
        public static final int common_google_play_services_enable_title = 2131623984;
        public static final int common_google_play_services_install_button = 2131623985;
        public static final int common_google_play_services_install_title = 2131623987;
        public static final int common_google_play_services_notification_ticker = 2131623989;
        public static final int common_google_play_services_unknown_issue = 2131623990;
        public static final int common_google_play_services_unsupported_text = 2131623991;
        public static final int common_google_play_services_update_button = 2131623992;
        public static final int common_google_play_services_update_text = 2131623993;
        public static final int common_google_play_services_update_title = 2131623994;
        public static final int common_google_play_services_updating_text = 2131623995;
        public static final int common_open_on_phone = 2131623997;
        public static final int common_signin_button_text = 2131623998;
        public static final int common_signin_button_text_long = 2131623999;
        public static final int create_calendar_message = 2131624000;
        public static final int create_calendar_title = 2131624001;
        public static final int decline = 2131624002;
        public static final int store_picture_message = 2131624040;
        public static final int store_picture_title = 2131624041;
        public static final int wallet_buy_button_place_holder = 2131624043;

        private string()
        {
        }
    }

    public static final class attr
    {

        public static final int adSize = 2130837540;
        public static final int adSizes = 2130837541;
        public static final int adUnitId = 2130837542;
        public static final int appTheme = 2130837551;
        public static final int buyButtonAppearance = 2130837581;
        public static final int buyButtonHeight = 2130837582;
        public static final int buyButtonText = 2130837583;
        public static final int buyButtonWidth = 2130837584;
        public static final int cameraBearing = 2130837585;
        public static final int cameraTargetLat = 2130837586;
        public static final int cameraTargetLng = 2130837587;
        public static final int cameraTilt = 2130837588;
        public static final int cameraZoom = 2130837589;
        public static final int circleCrop = 2130837601;
        public static final int environment = 2130837652;
        public static final int fragmentMode = 2130837672;
        public static final int fragmentStyle = 2130837673;
        public static final int imageAspectRatio = 2130837686;
        public static final int imageAspectRatioAdjust = 2130837687;
        public static final int liteMode = 2130837716;
        public static final int mapType = 2130837719;
        public static final int maskedWalletDetailsBackground = 2130837720;
        public static final int maskedWalletDetailsButtonBackground = 2130837721;
        public static final int maskedWalletDetailsButtonTextAppearance = 2130837722;
        public static final int maskedWalletDetailsHeaderTextAppearance = 2130837723;
        public static final int maskedWalletDetailsLogoImageType = 2130837724;
        public static final int maskedWalletDetailsLogoTextColor = 2130837725;
        public static final int maskedWalletDetailsTextAppearance = 2130837726;
        public static final int uiCompass = 2130837864;
        public static final int uiMapToolbar = 2130837865;
        public static final int uiRotateGestures = 2130837866;
        public static final int uiScrollGestures = 2130837867;
        public static final int uiTiltGestures = 2130837868;
        public static final int uiZoomControls = 2130837869;
        public static final int uiZoomGestures = 2130837870;
        public static final int useViewLifecycle = 2130837879;
        public static final int windowTransitionStyle = 2130837894;
        public static final int zOrderOnTop = 2130837895;

        private attr()
        {
        }
    }
}
