package vn.kr.imagetotext;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int fade_in_button_20k = 2130772016;
        public static int scale_animation = 2130772035;
    }

    public static final class array {
        private array() {
        }

        public static int colorMerger = 2130903042;
        public static int colorMixer = 2130903043;
        public static int key_ocr_engine_language_value = 2130903044;
        public static int key_ocr_engine_language_value_1 = 2130903045;
        public static int key_ocr_psm_mode = 2130903046;
        public static int key_ocr_training_data_entries_values = 2130903047;
        public static int ocr_engine_language = 2130903048;
        public static int ocr_engine_language_1 = 2130903049;
        public static int ocr_training_data_entries = 2130903050;
        public static int value_ocr_psm_mode = 2130903051;
    }

    public static final class attr {
        private attr() {
        }

        public static int circleSize = 2130968841;
        public static int cornerShape = 2130968970;
        public static int cropAspectRatioX = 2130968982;
        public static int cropAspectRatioY = 2130968983;
        public static int cropAutoZoomEnabled = 2130968984;
        public static int cropBackgroundColor = 2130968985;
        public static int cropBorderCornerColor = 2130968986;
        public static int cropBorderCornerLength = 2130968987;
        public static int cropBorderCornerOffset = 2130968988;
        public static int cropBorderCornerThickness = 2130968989;
        public static int cropBorderLineColor = 2130968990;
        public static int cropBorderLineThickness = 2130968991;
        public static int cropCenterMoveEnabled = 2130968992;
        public static int cropCornerCircleFillColor = 2130968993;
        public static int cropCornerRadius = 2130968994;
        public static int cropFixAspectRatio = 2130968995;
        public static int cropFlipHorizontally = 2130968996;
        public static int cropFlipVertically = 2130968997;
        public static int cropGuidelines = 2130968998;
        public static int cropGuidelinesColor = 2130968999;
        public static int cropGuidelinesThickness = 2130969000;
        public static int cropInitialCropWindowPaddingRatio = 2130969001;
        public static int cropMaxCropResultHeightPX = 2130969002;
        public static int cropMaxCropResultWidthPX = 2130969003;
        public static int cropMaxZoom = 2130969004;
        public static int cropMinCropResultHeightPX = 2130969005;
        public static int cropMinCropResultWidthPX = 2130969006;
        public static int cropMinCropWindowHeight = 2130969007;
        public static int cropMinCropWindowWidth = 2130969008;
        public static int cropMultiTouchEnabled = 2130969009;
        public static int cropSaveBitmapToInstanceState = 2130969010;
        public static int cropScaleType = 2130969011;
        public static int cropShape = 2130969012;
        public static int cropShowCropOverlay = 2130969013;
        public static int cropShowLabel = 2130969014;
        public static int cropShowProgressBar = 2130969015;
        public static int cropSnapRadius = 2130969016;
        public static int cropTouchRadius = 2130969017;
        public static int cropperLabelText = 2130969018;
        public static int cropperLabelTextColor = 2130969019;
        public static int cropperLabelTextSize = 2130969020;
        public static int icon_drawable = 2130969229;
        public static int tab_name = 2130969795;

        public static int text_action_name = 2130969861;

        public static int text_color_action = 2130969862;

        public static int text_divider_color_action = 2130969863;

        public static int text_divider_line_name = 2130969864;

        public static int text_line_name = 2130969865;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099711;
        public static int busy_indicator = 2131099722;
        public static int color1 = 2131099731;
        public static int color2 = 2131099732;
        public static int color3 = 2131099733;
        public static int color4 = 2131099734;
        public static int color5 = 2131099735;
        public static int colorAction = 2131099736;
        public static int colorApp = 2131099737;
        public static int colorBGAction = 2131099738;
        public static int colorBGActionPrimary = 2131099739;
        public static int colorBGBottom = 2131099740;
        public static int colorBGPress = 2131099741;
        public static int colorBackgroundMode = 2131099742;
        public static int colorBaseRed = 2131099743;
        public static int colorBg20k1 = 2131099744;
        public static int colorBgActionHome = 2131099745;
        public static int colorBgApp = 2131099746;

        public static int colorBgDialogNew2 = 2131099748;
        public static int colorBgHighlight = 2131099749;
        public static int colorBgRecent = 2131099750;
        public static int colorBgSave = 2131099751;
        public static int colorBlue = 2131099752;
        public static int colorBlue2 = 2131099753;
        public static int colorBorder = 2131099754;
        public static int colorBorderAction = 2131099755;
        public static int colorBottomTab = 2131099756;

        public static int colorButtonAds = 2131099759;
        public static int colorButtonEnableMode = 2131099760;
        public static int colorCallToAction1 = 2131099761;
        public static int colorCallToAction2 = 2131099762;
        public static int colorCallToAction3 = 2131099763;
        public static int colorDisable = 2131099764;
        public static int colorDisable2 = 2131099765;
        public static int colorDisablePremium = 2131099766;
        public static int colorDivider = 2131099767;
        public static int colorDividerAdMix = 2131099768;
        public static int colorDividerAdPlay = 2131099769;
        public static int colorDividerAds = 2131099770;
        public static int colorDividerPage = 2131099771;
        public static int colorFlagLanguage = 2131099772;

        public static int colorGray = 2131099774;
        public static int colorGray2 = 2131099775;
        public static int colorGray3 = 2131099776;
        public static int colorGray4 = 2131099777;
        public static int colorGray5 = 2131099778;
        public static int colorGray6 = 2131099779;
        public static int colorGrayTextLine1 = 2131099780;
        public static int colorHighlightAds = 2131099781;
        public static int colorIconChecked = 2131099782;
        public static int colorIconInbox = 2131099783;
        public static int colorIconPrimary = 2131099784;

        public static int colorIconSelected = 2131099786;
        public static int colorIconUnchecked = 2131099787;
        public static int colorIconUnselected = 2131099788;
        public static int colorIndicatorSelected = 2131099789;
        public static int colorIndicatorUnselect = 2131099790;
        public static int colorItemPressed = 2131099791;
        public static int colorItemPressed2 = 2131099792;
        public static int colorItemStorage = 2131099793;

        public static int colorNote20k = 2131099795;
        public static int colorNotification = 2131099796;
        public static int colorOverlay = 2131099797;
        public static int colorPaddingBottom = 2131099798;
        public static int colorPageSelected = 2131099799;
        public static int colorPink = 2131099800;

        public static int colorPressed = 2131099802;
        public static int colorPrimary = 2131099803;
        public static int colorProgress = 2131099804;

        public static int colorSelectedTab = 2131099806;
        public static int colorShimmer = 2131099807;
        public static int colorSolidButtonMode = 2131099808;
        public static int colorSolidButtonModeUnSelect = 2131099809;
        public static int colorSolidLayoutButtonMode = 2131099810;
        public static int colorStatePressed = 2131099811;
        public static int colorStrokeSelected = 2131099812;
        public static int colorTabMain = 2131099813;
        public static int colorText20k1 = 2131099814;
        public static int colorText20k2 = 2131099815;
        public static int colorTextAction = 2131099816;
        public static int colorTextAds = 2131099817;
        public static int colorTextAlertMode = 2131099818;
        public static int colorTextHint = 2131099819;

        public static int colorTextPrimary = 2131099821;
        public static int colorTextSecondary = 2131099822;
        public static int colorTextSettingTitle = 2131099823;
        public static int colorTextSubGrayLight = 2131099824;
        public static int colorTextTabMainSelected = 2131099825;
        public static int colorTextTabMainUnSelect = 2131099826;
        public static int colorTextTitleAds = 2131099827;

        public static int colorTickActive = 2131099829;
        public static int colorTickInactive = 2131099830;
        public static int colorTimeLine = 2131099831;
        public static int colorTintButton = 2131099832;
        public static int colorTintFolder = 2131099833;
        public static int colorTitleAds = 2131099834;
        public static int colorToolbar = 2131099835;
        public static int colorTrackActive = 2131099836;
        public static int colorTransferAds = 2131099837;

        public static int colorUnSelectedTab = 2131099839;
        public static int colorVisualizer = 2131099840;
        public static int color_bg_pressed = 2131099841;
        public static int color_indicator_selected_home = 2131099842;
        public static int color_indicator_un_selected_home = 2131099843;
        public static int color_mode_dark_screen = 2131099844;
        public static int color_mode_light_screen = 2131099845;
        public static int color_text_app_light = 2131099846;
        public static int color_text_app_night = 2131099847;
        public static int color_text_app_night_gray = 2131099848;
        public static int color_text_app_night_white = 2131099849;
        public static int default_widget_bg_color = 2131099861;
        public static int edior_options_text_color = 2131099904;
        public static int editor_border_line_paint_color = 2131099905;
        public static int editor_border_time_paint_color = 2131099906;
        public static int editor_grind_paint_color = 2131099907;
        public static int editor_mUnselectedline_color = 2131099908;
        public static int editor_main_background = 2131099909;
        public static int editor_options_background = 2131099910;
        public static int editor_play_back_line_paint_color = 2131099911;
        public static int editor_playpause_arrow_color = 2131099912;
        public static int editor_playpause_background = 2131099913;
        public static int editor_save_button_color = 2131099914;
        public static int editor_save_text_color = 2131099915;
        public static int editor_selected_rectangle_color = 2131099916;
        public static int editor_song_title_color = 2131099917;
        public static int editor_start_end_title_text_color = 2131099918;
        public static int editor_start_end_value_text_color = 2131099919;
        public static int editor_toast_color = 2131099920;
        public static int editor_waveform_bg_color = 2131099921;
        public static int editor_zoom_color = 2131099922;
        public static int hintColor = 2131099929;
        public static int light_grey = 2131099930;
        public static int light_grey_transparent = 2131099931;

        public static int medium_grey = 2131100531;

        public static int navigation_item_color = 2131100595;

        public static int orange_100 = 2131100599;
        public static int orange_200 = 2131100600;
        public static int orange_50 = 2131100601;
        public static int orange_500 = 2131100602;
        public static int orange_700 = 2131100603;

        public static int purple_200 = 2131100612;
        public static int purple_500 = 2131100613;
        public static int purple_700 = 2131100614;

        public static int selector_color_tool = 2131100621;
        public static int selector_radio = 2131100622;
        public static int selector_text_speech_language = 2131100623;
        public static int selector_text_tab = 2131100624;
        public static int selector_text_tab_pic = 2131100625;

        public static int teal_200 = 2131100632;
        public static int teal_700 = 2131100633;

        public static int white = 2131100653;
        public static int white_90 = 2131100654;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int radius_button_home = 2131166048;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int auto_mode = 2131230998;
        public static int background_dialog_try_handwritten = 2131231001;
        public static int background_image_to_pdf = 2131231002;
        public static int background_image_to_text_1 = 2131231003;
        public static int background_image_to_text_2 = 2131231004;
        public static int background_shimmer = 2131231005;
        public static int background_splash = 2131231006;
        public static int background_voice_to_text = 2131231007;

        public static int bg_border_bottom_tool = 2131231010;
        public static int bg_border_outline_ad_mix = 2131231011;
        public static int bg_border_outline_ad_play = 2131231012;
        public static int bg_border_outline_ads = 2131231013;

        public static int bg_content_page = 2131231015;

        public static int bg_corners_shape_ad_play = 2131231017;
        public static int bg_ic_voice = 2131231018;

        public static int bg_setting_voice = 2131231020;
        public static int bg_tutorial_gradient_bottom = 2131231021;
        public static int border_action_blue = 2131231022;
        public static int border_action_home = 2131231023;
        public static int border_action_orange = 2131231024;
        public static int border_action_purple = 2131231025;

        public static int border_button_app_blue = 2131231032;
        public static int border_button_app_blue_pressed = 2131231033;
        public static int border_button_app_blue_stroke_disable = 2131231034;

        public static int border_button_app_disable_mode = 2131231036;

        public static int border_button_app_enable_mode = 2131231038;

        public static int border_button_handwriting_text = 2131231041;
        public static int border_button_image_to_pdf = 2131231042;
        public static int border_button_pdf_to_text = 2131231043;
        public static int border_button_reward_ad = 2131231044;
        public static int border_button_secondary = 2131231045;
        public static int border_button_secondary_pressed = 2131231046;
        public static int border_button_stroke = 2131231047;

        public static int border_button_super_20k = 2131231049;

        public static int border_button_typed_text = 2131231053;

        public static int border_edit_name = 2131231058;
        public static int border_edittext = 2131231059;
        public static int border_item_storage_home = 2131231060;
        public static int border_layout_image_selected = 2131231061;
        public static int border_new_mode = 2131231062;
        public static int border_new_mode_selected = 2131231063;

        public static int border_popup_menu = 2131231065;
        public static int border_search_speech_language = 2131231066;
        public static int border_speech_language_check = 2131231067;
        public static int border_speech_language_checked = 2131231068;
        public static int border_tab_pic_selected = 2131231069;
        public static int border_tab_pic_unselected = 2131231070;
        public static int border_text_speech = 2131231071;
        public static int border_top_bottom_tool_bar = 2131231072;
        public static int border_top_native_ads = 2131231073;
        public static int brazil_flag = 2131231075;
        public static int circle = 2131231084;
        public static int english_flag = 2131231113;
        public static int france_flag = 2131231114;
        public static int ic_auto_detect = 2131231119;
        public static int ic_auto_detect_selected = 2131231120;
        public static int ic_back = 2131231121;
        public static int ic_bad_practice = 2131231122;
        public static int ic_baseline_translate_32 = 2131231123;
        public static int ic_best_practice = 2131231124;
        public static int ic_camera = 2131231131;

        public static int ic_checked_language = 2131231133;

        public static int ic_compare_arrows_black_24dp = 2131231137;
        public static int ic_congratulations = 2131231138;
        public static int ic_copy = 2131231139;
        public static int ic_darkmode = 2131231140;

        public static int ic_done = 2131231142;
        public static int ic_edit = 2131231143;
        public static int ic_feedback = 2131231144;

        public static int ic_gallery = 2131231146;
        public static int ic_handwritten_to_text = 2131231147;
        public static int ic_home = 2131231148;
        public static int ic_home_tab = 2131231149;
        public static int ic_home_tab_selected = 2131231150;
        public static int ic_home_un_selected = 2131231151;

        public static int ic_language = 2131231153;
        public static int ic_launcher_background = 2131231154;
        public static int ic_launcher_foreground = 2131231155;

        public static int ic_more_history = 2131231162;

        public static int ic_next = 2131231167;
        public static int ic_next_upgrade = 2131231168;
        public static int ic_no_crop = 2131231169;
        public static int ic_no_crop_selected = 2131231170;
        public static int ic_pdf = 2131231171;
        public static int ic_previous = 2131231172;
        public static int ic_rate = 2131231173;
        public static int ic_rename = 2131231174;
        public static int ic_rotate = 2131231175;
        public static int ic_rotate_left = 2131231176;
        public static int ic_rotate_right = 2131231177;
        public static int ic_sale_off = 2131231178;

        public static int ic_setting_voice = 2131231180;
        public static int ic_share = 2131231181;
        public static int ic_share2 = 2131231182;
        public static int ic_star_empty = 2131231183;
        public static int ic_star_filled = 2131231184;
        public static int ic_tab_saved = 2131231185;
        public static int ic_tab_saved_selected = 2131231186;
        public static int ic_tab_setting = 2131231187;
        public static int ic_tab_setting_selected = 2131231188;
        public static int ic_txt_file = 2131231189;
        public static int ic_view = 2131231190;
        public static int ic_voice = 2131231191;
        public static int ic_voice_stop = 2131231192;
        public static int icon_20k_convert = 2131231193;
        public static int icon_20k_no_ok = 2131231194;
        public static int icon_20k_ok = 2131231195;
        public static int icon_20k_remove_ad = 2131231196;
        public static int icon_20k_support = 2131231197;

        public static int icon_cancel = 2131231200;
        public static int icon_check_normal = 2131231201;
        public static int icon_check_selected = 2131231202;
        public static int icon_close_premium = 2131231203;
        public static int icon_close_pro = 2131231204;
        public static int icon_crop_image = 2131231205;

        public static int icon_dark_mode = 2131231206;
        public static int icon_drop_down = 2131231207;
        public static int icon_drop_down_small = 2131231208;
        public static int icon_flip_horizontal = 2131231209;
        public static int icon_flip_vertical = 2131231210;
        public static int icon_folder_pdf_to_text = 2131231211;

        public static int icon_light_mode = 2131231212;
        public static int icon_love_rate_app = 2131231213;
        public static int icon_next_mode = 2131231214;
        public static int icon_pro = 2131231215;
        public static int icon_radio_disable = 2131231216;
        public static int icon_radio_normal = 2131231217;
        public static int icon_radio_selected = 2131231218;
        public static int icon_radio_selected_red = 2131231219;
        public static int icon_rotate_image = 2131231220;
        public static int icon_search = 2131231221;

        public static int icon_system_mode = 2131231224;
        public static int image_extract = 2131231225;
        public static int img_bad_contrast = 2131231226;
        public static int img_clear = 2131231227;
        public static int img_correct_language = 2131231228;
        public static int img_good_contrast = 2131231229;
        public static int img_mixed_handwriting = 2131231230;
        public static int img_reasonable_size = 2131231231;
        public static int img_sharp = 2131231232;
        public static int img_too_blurry = 2131231233;
        public static int img_too_many_languages = 2131231234;
        public static int img_too_small = 2131231235;
        public static int img_unclear = 2131231236;
        public static int img_unified_language = 2131231237;
        public static int img_uniformity = 2131231238;
        public static int img_wrong_language = 2131231239;
        public static int india_flag = 2131231241;
        public static int italy_flag = 2131231242;
        public static int light_mode = 2131231243;

        public static int logo_home = 2131231244;

        public static int mode_dark = 2131231266;
        public static int mode_light = 2131231267;

        public static int new_rating_bar_full = 2131231309;
        public static int night_mode = 2131231310;

        public static int ocr_svgrepo_com = 2131231324;

        public static int portugal_flag = 2131231327;
        public static int progress_check_image_style = 2131231328;
        public static int selector_backgound_tab_pic = 2131231329;
        public static int selector_background_check_language = 2131231330;

        public static int selector_button_app_blue_premium = 2131231332;
        public static int selector_button_app_mode = 2131231333;

        public static int selector_button_secondary = 2131231336;

        public static int selector_icon_auto_detect = 2131231338;
        public static int selector_icon_check = 2131231339;
        public static int selector_icon_check_language = 2131231340;
        public static int selector_icon_no_crop = 2131231341;
        public static int selector_icon_tab_home = 2131231342;
        public static int selector_icon_tab_saved = 2131231343;
        public static int selector_icon_tab_setting = 2131231344;
        public static int selector_item_click = 2131231345;
        public static int selector_item_mode = 2131231346;
        public static int selector_radio_button = 2131231347;
        public static int selector_select_save_as_button = 2131231348;
        public static int setting_flag = 2131231349;

        public static int shape_indicator_selected = 2131231350;
        public static int shape_indicator_unselected = 2131231351;
        public static int south_korea_flag = 2131231352;
        public static int spain_flag = 2131231353;

        public static int tick_circle = 2131231355;

        public static int txt_logo_splash = 2131231446;
        public static int upgrade_pro_button = 2131231447;
        public static int vietnam_flag = 2131231448;
    }

    public static final class id {
        private id() {
        }

        public static int CropOverlayView = 2131361796;
        public static int CropProgressBar = 2131361797;
        public static int ImageView_image = 2131361799;
        public static int adManagerAdView = 2131361867;
        public static int adView = 2131361868;
        public static int ad_notification_view = 2131361871;
        public static int ad_notification_view_placeholder = 2131361872;
        public static int appBarLayout = 2131361932;
        public static int audioDuration = 2131361956;
        public static int audioName = 2131361957;
        public static int background = 2131361964;
        public static int bgAudio = 2131361981;
        public static int blueText = 2131361983;
        public static int blueTitle = 2131361984;
        public static int body_text_view = 2131361985;
        public static int bottomBar = 2131361987;
        public static int bottomTabAudio = 2131361988;
        public static int bottomTabHome = 2131361989;
        public static int bottomTabSetting = 2131361990;
        public static int btnAccept = 2131362001;
        public static int btnAction = 2131362002;
        public static int btnApply = 2131362003;
        public static int btnAutoDetect = 2131362005;
        public static int btnBack = 2131362006;
        public static int btnCamera = 2131362007;
        public static int btnCancel = 2131362008;
        public static int btnClearInput = 2131362009;
        public static int btnClearOutput = 2131362010;
        public static int btnClose = 2131362011;
        public static int btnCompare = 2131362012;
        public static int btnConfirm = 2131362013;
        public static int btnCopy = 2131362014;
        public static int btnCopyText = 2131362015;
        public static int btnCountFileSelected = 2131362016;
        public static int btnCrop = 2131362017;
        public static int btnDelete = 2131362018;
        public static int btnDeleteAll = 2131362019;
        public static int btnDone = 2131362020;
        public static int btnEdit = 2131362021;
        public static int btnFeedback = 2131362022;
        public static int btnFlipHorizontal = 2131362023;
        public static int btnFlipVertical = 2131362024;
        public static int btnGallery = 2131362025;
        public static int btnGotoRate = 2131362026;
        public static int btnHandwrittenText = 2131362027;
        public static int btnHome = 2131362028;
        public static int btnImage = 2131362029;
        public static int btnImageToPDF = 2131362030;
        public static int btnImageToText1 = 2131362031;
        public static int btnImageToText2 = 2131362032;
        public static int btnInputLanguage = 2131362033;
        public static int btnMore = 2131362034;
        public static int btnMultipleNext = 2131362035;
        public static int btnNext = 2131362036;
        public static int btnNext2 = 2131362037;
        public static int btnNoCrop = 2131362038;

        public static int btnOpenStorage = 2131362040;
        public static int btnOptions = 2131362041;
        public static int btnOutputLanguage = 2131362042;
        public static int btnPdfToText = 2131362043;
        public static int btnPrevious = 2131362044;
        public static int btnPurchaseSellOff = 2131362045;
        public static int btnRateApp = 2131362046;
        public static int btnRecorder = 2131362047;
        public static int btnRename = 2131362048;
        public static int btnRequestPermission = 2131362049;
        public static int btnRestorePurchase = 2131362050;
        public static int btnRetry = 2131362051;
        public static int btnRewardAd = 2131362052;
        public static int btnRotate = 2131362053;
        public static int btnRunInBackground = 2131362054;
        public static int btnSave = 2131362055;
        public static int btnSaveAndOpenCompleted = 2131362056;
        public static int btnScan = 2131362057;
        public static int btnSelectLanguage = 2131362058;
        public static int btnSelectMode = 2131362059;
        public static int btnSettingLanguage = 2131362060;
        public static int btnShare = 2131362061;
        public static int btnSubscribe = 2131362062;
        public static int btnTranslate = 2131362063;
        public static int btnUpgradePro = 2131362064;
        public static int btnView = 2131362065;

        public static int btn_delete = 2131362067;
        public static int buttonImage = 2131362068;
        public static int callToActionView = 2131362072;
        public static int call_to_action_placeholder = 2131362073;
        public static int center = 2131362077;
        public static int centerCrop = 2131362078;
        public static int centerInside = 2131362079;
        public static int containerEmpty = 2131362101;
        public static int containerError = 2131362102;
        public static int containerLoading = 2131362103;
        public static int containerState = 2131362104;
        public static int content = 2131362105;
        public static int contentCutterView = 2131362107;
        public static int cropImageView = 2131362115;
        public static int cta_button = 2131362116;
        public static int ctlImage = 2131362117;

        public static int ctlTutorial = 2131362118;
        public static int currentPageBottom = 2131362119;
        public static int divider = 2131362146;

        public static int dividerBottomBar = 2131362147;
        public static int editEditName = 2131362164;
        public static int editSearch = 2131362165;
        public static int editorText = 2131362168;
        public static int fitCenter = 2131362196;
        public static int fragmentContainer = 2131362207;
        public static int groupTypeLevel = 2131362218;
        public static int icProFast = 2131362231;

        public static int icProMax = 2131362232;
        public static int iconCheck = 2131362234;
        public static int iconChecked = 2131362235;

        public static int iconCongratulations = 2131362236;
        public static int iconFile = 2131362237;
        public static int iconFlag = 2131362238;
        public static int iconNext = 2131362239;
        public static int iconPractice = 2131362240;
        public static int iconPro = 2131362241;
        public static int iconThumbnail = 2131362242;
        public static int iconView = 2131362243;

        public static int imageThumbnail = 2131362250;
        public static int imageView = 2131362251;

        public static int imgCropView = 2131362253;
        public static int imgMode = 2131362254;
        public static int imgOrigin = 2131362255;
        public static int imgPhoto = 2131362256;
        public static int imgPreview = 2131362257;

        public static int imvTabIcon = 2131362259;
        public static int infoPage = 2131362263;
        public static int inputLanguage = 2131362264;
        public static int inputText = 2131362265;

        public static int layoutRecentTool = 2131362278;
        public static int lblAlbum = 2131362279;
        public static int lblContent = 2131362280;
        public static int lblCutting = 2131362281;
        public static int lblFilename = 2131362282;
        public static int lblImageOrigin = 2131362283;
        public static int lblLanguage = 2131362284;
        public static int lblPage = 2131362285;
        public static int lblProgress = 2131362286;
        public static int lblRateConfirm = 2131362287;

        public static int lblRequiredPermission = 2131362288;
        public static int lblResult = 2131362289;
        public static int lblRewardAd = 2131362290;
        public static int lblText = 2131362291;
        public static int lblTitle = 2131362292;
        public static int lblTitleSelect = 2131362293;
        public static int lblUnlockPro = 2131362294;

        public static int line1 = 2131362301;

        public static int linePro = 2131362303;

        public static int linearLayout = 2131362305;

        public static int llAction = 2131362309;
        public static int llAction2 = 2131362310;
        public static int llAd = 2131362311;
        public static int llAdManagerAdView = 2131362312;
        public static int llBottom = 2131362313;
        public static int llBottomDone = 2131362314;
        public static int llBox = 2131362315;

        public static int llCongratulation = 2131362317;
        public static int llContent = 2131362318;
        public static int llFast = 2131362319;
        public static int llHeader = 2131362320;
        public static int llInputText = 2131362321;
        public static int llMaximum = 2131362322;
        public static int llNext = 2131362323;
        public static int llOutputText = 2131362324;
        public static int llSelectLanguage = 2131362325;
        public static int llThumbnailVideo = 2131362326;
        public static int llToolBar = 2131362327;
        public static int llVideoPermission = 2131362328;
        public static int lnlAction = 2131362329;
        public static int lnlActionBottom = 2131362330;
        public static int lnlCutting = 2131362331;
        public static int lnlImageSelected = 2131362332;
        public static int lnlLoadAds = 2131362333;
        public static int lnlLoading = 2131362334;
        public static int lnlProgress = 2131362335;
        public static int loading = 2131362336;
        public static int loadingBannerAds = 2131362337;
        public static int logo = 2131362338;
        public static int lottiePlayIndicator = 2131362339;
        public static int main = 2131362342;

        public static int mediaView = 2131362368;

        public static int media_view_placeholder = 2131362370;

        public static int more = 2131362380;

        public static int myAdView = 2131362414;
        public static int myAdViewInMultipleSelect = 2131362415;
        public static int nameFlag = 2131362416;
        public static int nativeBannerAd = 2131362417;
        public static int native_ad_view = 2131362418;

        public static int note = 2131362439;

        public static int off = 2131362443;

        public static int on = 2131362447;

        public static int onTouch = 2131362449;

        public static int options_view = 2131362465;

        public static int outputLanguage = 2131362467;
        public static int outputText = 2131362468;

        public static int oval = 2131362470;

        public static int pageThumbnail = 2131362473;

        public static int pdfView = 2131362482;

        public static int photoView = 2131362485;

        public static int prgChecking = 2131362491;
        public static int prgCutting = 2131362492;
        public static int prgLoadAds = 2131362493;
        public static int prgLoading = 2131362494;
        public static int prgProcessing = 2131362495;
        public static int primaryView = 2131362496;
        public static int primary_view_placeholder = 2131362497;

        public static int purpleText = 2131362501;
        public static int purpleTitle = 2131362502;
        public static int rabFollowSystem = 2131362503;
        public static int rabLightMode = 2131362504;
        public static int rabNightMode = 2131362505;
        public static int radDoc = 2131362506;
        public static int radPdf = 2131362507;
        public static int radTxt = 2131362508;

        public static int ragMode = 2131362511;
        public static int ratingBar = 2131362512;
        public static int rating_bar = 2131362513;

        public static int rcvAlbum = 2131362515;
        public static int rcvGallery = 2131362516;
        public static int rcvImages = 2131362517;
        public static int rcvLanguageModel = 2131362518;
        public static int rcvMainAction = 2131362519;
        public static int rcvPictures = 2131362520;
        public static int rcvRowEditing = 2131362521;
        public static int rectangle = 2131362522;
        public static int rectangleHorizontalOnly = 2131362523;
        public static int rectangleVerticalOnly = 2131362524;

        public static int recyclerFileSelected = 2131362526;
        public static int recyclerHistory = 2131362527;
        public static int recyclerLanguage = 2131362528;
        public static int recyclerView = 2131362529;

        public static int result = 2131362533;

        public static int rootLayout = 2131362545;
        public static int rootView = 2131362546;

        public static int rvPdfList = 2131362549;

        public static int scrollView = 2131362558;

        public static int secondaryView = 2131362570;

        public static int shimmerAd = 2131362576;

        public static int spinnerLanguage = 2131362596;

        public static int switchHandwritten = 2131362621;
        public static int tabLayout = 2131362622;
        public static int tertiaryView = 2131362637;
        public static int tertiary_view_placeholder = 2131362638;
        public static int text = 2131362639;

        public static int textLineView = 2131362642;
        public static int textLogo = 2131362643;

        public static int text_view = 2131362652;
        public static int thumbnail = 2131362660;

        public static int title = 2131362663;
        public static int title2 = 2131362664;

        public static int title_text_view = 2131362667;

        public static int toolBar = 2131362669;
        public static int toolbar = 2131362670;

        public static int tvFileName = 2131362686;
        public static int tvInfoFile = 2131362687;
        public static int tvMessage = 2131362688;

        public static int tvTabName = 2131362690;
        public static int tvTitle = 2131362691;
        public static int tvTitleName = 2131362692;
        public static int txPrice = 2131362693;
        public static int txt1 = 2131362694;
        public static int txt2 = 2131362695;
        public static int txtContent = 2131362696;
        public static int txtContentRemoveAds = 2131362697;

        public static int txtGeneratedText = 2131362700;

        public static int txtPriceOriginal = 2131362702;
        public static int txtPriceSale = 2131362703;
        public static int txtUpgradePro = 2131362704;
        public static int txtUpgradePro1 = 2131362705;

        public static int viewClickDoc = 2131362713;
        public static int viewClickPdf = 2131362714;
        public static int viewPager = 2131362715;
        public static int viewPlaceholder = 2131362716;

        public static int view_padding = 2131362718;

        public static int vpgImage = 2131362726;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_completed = 2131558428;
        public static int activity_congratulation = 2131558429;
        public static int activity_crop_image = 2131558430;
        public static int activity_extractor = 2131558431;
        public static int activity_gallery = 2131558432;
        public static int activity_handwritten = 2131558433;
        public static int activity_image_to_pdf = 2131558434;
        public static int activity_language = 2131558435;
        public static int activity_list_pdf = 2131558436;
        public static int activity_main = 2131558437;
        public static int activity_one_cutter = 2131558438;
        public static int activity_pdf_reader = 2131558439;
        public static int activity_pdf_to_text = 2131558440;
        public static int activity_pictures = 2131558441;
        public static int activity_premium = 2131558442;
        public static int activity_processing = 2131558443;
        public static int activity_row_editing = 2131558444;
        public static int activity_select_images = 2131558445;
        public static int activity_speech_language = 2131558446;
        public static int activity_speech_to_text = 2131558447;
        public static int activity_splash = 2131558448;
        public static int activity_super20k_pro = 2131558449;
        public static int activity_super_mode = 2131558450;
        public static int activity_text_editor = 2131558451;
        public static int activity_text_history_detail = 2131558452;
        public static int activity_translate = 2131558453;
        public static int activity_txt_reader = 2131558454;
        public static int crop_image_view = 2131558476;
        public static int dialog_edit_name = 2131558495;
        public static int dialog_pdf_preview = 2131558498;
        public static int dialog_preview_image = 2131558499;
        public static int dialog_rate_app = 2131558500;
        public static int dialog_reward = 2131558502;
        public static int dialog_row_editing = 2131558503;
        public static int dialog_runtime_permission = 2131558504;
        public static int dialog_save_as_file = 2131558505;
        public static int dialog_selector = 2131558506;
        public static int dialog_selector_language_model = 2131558507;
        public static int dialog_try_handwritten = 2131558509;
        public static int divider = 2131558510;
        public static int divider_line_view = 2131558511;
        public static int fragment_album = 2131558513;
        public static int fragment_history = 2131558514;
        public static int fragment_history_data = 2131558515;
        public static int fragment_home = 2131558516;
        public static int fragment_mode_select = 2131558517;
        public static int fragment_mode_setting_tutorial = 2131558518;
        public static int fragment_pictures = 2131558519;
        public static int fragment_setting = 2131558520;
        public static int item_album = 2131558523;
        public static int item_best_practice = 2131558524;
        public static int item_history = 2131558525;
        public static int item_image = 2131558526;
        public static int item_image_selected = 2131558527;
        public static int item_image_to_pdf = 2131558528;
        public static int item_language = 2131558529;
        public static int item_model_language = 2131558530;
        public static int item_padding = 2131558531;
        public static int item_pdf = 2131558532;
        public static int item_permission = 2131558533;
        public static int item_recent_file = 2131558534;
        public static int item_recent_home = 2131558535;
        public static int item_row_editing = 2131558536;
        public static int item_speech_language = 2131558537;
        public static int item_title = 2131558538;
        public static int layout_banner_ad_view = 2131558539;
        public static int layout_collapsible_banner = 2131558540;
        public static int layout_empty = 2131558541;
        public static int layout_error = 2131558542;
        public static int layout_info_pager = 2131558543;
        public static int layout_loading = 2131558544;
        public static int layout_native_ad_view_home = 2131558545;
        public static int layout_native_ad_view_language = 2131558546;
        public static int layout_native_ad_view_mode2 = 2131558547;
        public static int layout_native_ad_view_new_mode = 2131558548;
        public static int layout_native_ad_view_no_media = 2131558549;
        public static int layout_native_ad_view_select_video = 2131558550;
        public static int layout_native_ad_view_setting = 2131558551;
        public static int layout_native_banner = 2131558552;
        public static int layout_native_banner_ad_view = 2131558553;
        public static int layout_native_banner_ad_view_mode = 2131558554;
        public static int layout_toolbar = 2131558555;
        public static int layout_toolbar_completed = 2131558556;
        public static int layout_toolbar_done = 2131558557;
        public static int layout_toolbar_edit = 2131558558;
        public static int layout_toolbar_language = 2131558559;
        public static int layout_toolbar_pdf_to_text = 2131558560;
        public static int layout_toolbar_save = 2131558561;
        public static int layout_toolbar_share = 2131558562;
        public static int layout_toolbar_translate = 2131558563;
        public static int native_ad_view_home = 2131558637;
        public static int native_ad_view_language = 2131558638;
        public static int native_ad_view_mode = 2131558639;
        public static int native_ad_view_mode2 = 2131558640;
        public static int native_ad_view_new_mode = 2131558641;
        public static int native_ad_view_no_media = 2131558642;
        public static int native_ad_view_select_video = 2131558643;
        public static int native_ad_view_setting = 2131558644;
        public static int native_applovin_view_language = 2131558645;
        public static int native_banner_ad = 2131558646;
        public static int native_banner_view = 2131558647;
        public static int view_bottom_navigation = 2131558668;
        public static int view_bottom_tab = 2131558669;
        public static int view_shimmer_native_editor = 2131558670;
        public static int view_shimmer_native_large = 2131558671;
        public static int view_shimmer_native_no_media = 2131558672;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;
    }

    public static final class raw {
        private raw() {
        }

        public static int congratulation = 2131886085;
        public static int crying = 2131886086;

        public static int github = 2131886090;
        public static int github_com = 2131886091;
        public static int loading_ad_splash = 2131886092;
        public static int loading_saving = 2131886093;

        public static int premium_screen_ani = 2131886095;
    }

    public static final class string {
        private string() {
        }

        public static int admob_app_id = 2131951643;

        public static int app_email = 2131951699;
        public static int app_name = 2131951700;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951733;
        public static int common_btn_retry = 2131951734;

        public static int dark_mode = 2131951754;

        public static int enable_google_voice_typing = 2131951758;
        public static int facebook_app_id = 2131951765;
        public static int gcm_defaultSenderId = 2131951770;
        public static int google_api_key = 2131951771;
        public static int google_app_id = 2131951772;
        public static int google_crash_reporting_api_key = 2131951773;
        public static int google_storage_bucket = 2131951774;

        public static int light_mode = 2131951780;

        public static int no_langs = 2131951885;
        public static int no_tts_voices = 2131951886;

        public static int project_id = 2131951907;

        public static int set_stt_langs = 2131951922;
        public static int set_tts_voices = 2131951923;

        public static int speech_not_available = 2131951926;

        public static int system_mode = 2131951929;

        public static int text_edit_text = 2131951933;

        public static int text_image_preview = 2131951936;

        public static int txt_action_splash = 2131952053;
        public static int txt_ai_analyze_your_image = 2131952054;
        public static int txt_album = 2131952055;
        public static int txt_allow_access_permission_video = 2131952056;
        public static int txt_back = 2131952057;

        public static int txt_camera = 2131952059;
        public static int txt_check_language_options = 2131952060;
        public static int txt_choose_audio_from = 2131952061;
        public static int txt_choose_language_model = 2131952062;
        public static int txt_click_done = 2131952063;
        public static int txt_confirm_delete_file = 2131952064;
        public static int txt_congratulation = 2131952065;
        public static int txt_content_convert_typed_error = 2131952066;
        public static int txt_content_remove_ads = 2131952067;
        public static int txt_converting = 2131952068;
        public static int txt_dark_mode = 2131952069;
        public static int txt_dark_mode_light_mode = 2131952070;
        public static int txt_delete_file = 2131952071;

        public static int txt_done = 2131952073;
        public static int txt_edit_name = 2131952074;
        public static int txt_enter_text = 2131952075;
        public static int txt_error = 2131952076;
        public static int txt_feedback = 2131952077;
        public static int txt_find_the_country = 2131952078;
        public static int txt_gallery = 2131952079;
        public static int txt_handwritten_text = 2131952080;
        public static int txt_home_tab = 2131952081;
        public static int txt_image_to_text = 2131952082;
        public static int txt_images_to_pdf = 2131952083;
        public static int txt_language_options_recognition = 2131952084;
        public static int txt_left_rotate = 2131952085;
        public static int txt_light_mode = 2131952086;

        public static int txt_load_failed = 2131952088;

        public static int txt_never_ask_again = 2131952091;
        public static int txt_new_name_hint = 2131952092;
        public static int txt_next = 2131952093;

        public static int txt_note_permission_android12 = 2131952095;
        public static int txt_note_permission_android13 = 2131952096;
        public static int txt_open_file = 2131952097;
        public static int txt_open_file_error = 2131952098;
        public static int txt_open_setting_permission = 2131952099;
        public static int txt_origin = 2131952100;
        public static int txt_permission_access_audio_file = 2131952101;
        public static int txt_permission_access_image_file = 2131952102;
        public static int txt_permission_message = 2131952103;
        public static int txt_permission_required = 2131952104;
        public static int txt_pictures = 2131952105;
        public static int txt_pictures_gallery = 2131952106;
        public static int txt_price_premium = 2131952107;
        public static int txt_rate_app = 2131952108;
        public static int txt_rate_app_2 = 2131952109;
        public static int txt_rate_app_title = 2131952110;
        public static int txt_rate_now = 2131952111;
        public static int txt_restore_purchase = 2131952112;
        public static int txt_right_rotate = 2131952113;
        public static int txt_row_editing = 2131952114;
        public static int txt_saved = 2131952115;
        public static int txt_scan = 2131952116;
        public static int txt_select_country = 2131952117;
        public static int txt_select_language = 2131952118;

        public static int txt_select_mode = 2131952119;
        public static int txt_select_mode_please = 2131952120;
        public static int txt_setting_tab = 2131952121;
        public static int txt_share_file = 2131952122;
        public static int txt_sing_a_song_you_like = 2131952123;
        public static int txt_sorry = 2131952124;
        public static int txt_text = 2131952125;
        public static int txt_title_saving = 2131952126;
        public static int txt_try_again_handwritten = 2131952127;
        public static int txt_try_it = 2131952128;
        public static int txt_typed_text = 2131952129;
        public static int txt_upgrade_pro = 2131952130;

        public static int txt_upgrade_pro_to_unlock_features = 2131952133;
        public static int txt_voice_to_text = 2131952134;
        public static int txt_watch_ads = 2131952135;
        public static int txt_watch_reward_ads_to_use_one_time = 2131952136;
    }

    public static final class style {
        private style() {
        }

        public static int HistoryCustomTabText = 2132017487;

        public static int MyCustomTabLayoutHistory = 2132017510;

        public static int RateAppRatingBar = 2132017527;
        public static int Rington_Font = 2132017528;

        public static int TextActonTool = 2132017610;

        public static int TextPrimary = 2132017737;
        public static int TextTitle = 2132017738;
        public static int Theme_ImageToText = 2132017768;

        public static int Transparent = 2132017961;

        public static int Widget_MPM_Menu_Dark_CustomBackground = 2132018052;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] ActionLineView = {2130969861, 2130969862};
        public static int ActionLineView_text_action_name = 0;
        public static int ActionLineView_text_color_action = 1;


        public static int[] BottomTabView = {2130969229, 2130969795};
        public static int BottomTabView_icon_drawable = 0;
        public static int BottomTabView_tab_name = 1;


        public static int[] CircularEffect = {2130968841};
        public static int CircularEffect_circleSize = 0;


        public static int[] CropImageView = {2130968970, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986,
                2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994,
                2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002,
                2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010,
                2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018,
                2130969019, 2130969020
        };
        public static int CropImageView_cornerShape = 0;

        public static int CropImageView_cropAspectRatioX = 1;
        public static int CropImageView_cropAspectRatioY = 2;
        public static int CropImageView_cropAutoZoomEnabled = 3;
        public static int CropImageView_cropBackgroundColor = 4;
        public static int CropImageView_cropBorderCornerColor = 5;
        public static int CropImageView_cropBorderCornerLength = 6;
        public static int CropImageView_cropBorderCornerOffset = 7;
        public static int CropImageView_cropBorderCornerThickness = 8;
        public static int CropImageView_cropBorderLineColor = 9;

        public static int CropImageView_cropBorderLineThickness = 10;
        public static int CropImageView_cropCenterMoveEnabled = 11;
        public static int CropImageView_cropCornerCircleFillColor = 12;
        public static int CropImageView_cropCornerRadius = 13;
        public static int CropImageView_cropFixAspectRatio = 14;
        public static int CropImageView_cropFlipHorizontally = 15;
        public static int CropImageView_cropFlipVertically = 16;
        public static int CropImageView_cropGuidelines = 17;
        public static int CropImageView_cropGuidelinesColor = 18;
        public static int CropImageView_cropGuidelinesThickness = 19;

        public static int CropImageView_cropInitialCropWindowPaddingRatio = 20;
        public static int CropImageView_cropMaxCropResultHeightPX = 21;
        public static int CropImageView_cropMaxCropResultWidthPX = 22;
        public static int CropImageView_cropMaxZoom = 23;
        public static int CropImageView_cropMinCropResultHeightPX = 24;
        public static int CropImageView_cropMinCropResultWidthPX = 25;
        public static int CropImageView_cropMinCropWindowHeight = 26;
        public static int CropImageView_cropMinCropWindowWidth = 27;
        public static int CropImageView_cropMultiTouchEnabled = 28;
        public static int CropImageView_cropSaveBitmapToInstanceState = 29;

        public static int CropImageView_cropScaleType = 30;
        public static int CropImageView_cropShape = 31;
        public static int CropImageView_cropShowCropOverlay = 32;
        public static int CropImageView_cropShowLabel = 33;
        public static int CropImageView_cropShowProgressBar = 34;
        public static int CropImageView_cropSnapRadius = 35;
        public static int CropImageView_cropTouchRadius = 36;
        public static int CropImageView_cropperLabelText = 37;
        public static int CropImageView_cropperLabelTextColor = 38;
        public static int CropImageView_cropperLabelTextSize = 39;


        public static int[] DividerLineView = {2130969863, 2130969864};
        public static int DividerLineView_text_divider_color_action = 0;
        public static int DividerLineView_text_divider_line_name = 1;


        public static int[] TextLineView = {2130969865};
        public static int TextLineView_text_line_name = 0;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int network_security_config = 2132148230;
        public static int remote_config_defaults = 2132148233;
    }
}
