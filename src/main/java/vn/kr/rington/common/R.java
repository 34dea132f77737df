package vn.kr.rington.common;

public final class R {
    private R() {}
    public static final class anim {
        public static int bounce=0x7f01001f;
        public static int fade_in_splash=0x7f010031;
        public static int indicator_no_scale=0x7f010033;
        public static int shake=0x7f010044;
        private anim() {}
    }
    public static  final class  color {
        public static  int black=0x7f06003f;
        public static  int colorBaseRed=0x7f06005f;
        public static  int colorBgApp=0x7f060062;
        public static  int colorBgAppChild=0x7f060063;
        public static  int colorBoxDialog=0x7f06006d;
        public static  int colorBoxView=0x7f06006e;
        public static  int colorButtonAds=0x7f06006f;
        public static  int colorDisable=0x7f060074;
        public static  int colorDivider=0x7f060077;
        public static  int colorForever=0x7f06007d;
        public static  int colorGray=0x7f06007e;
        public static  int colorGray2=0x7f06007f;
        public static  int colorGray3=0x7f060080;
        public static  int colorGray4=0x7f060081;
        public static  int colorGray5=0x7f060082;
        public static  int colorGray6=0x7f060083;
        public static  int colorHighlightAds=0x7f060085;
        public static  int colorIconPrimary=0x7f060088;
        public static  int colorIconSecondary=0x7f060089;
        public static  int colorItemPressed=0x7f06008f;
        public static  int colorItemPressed2=0x7f060090;
        public static  int colorLoadingAd=0x7f060092;
        public static  int colorPremium=0x7f060099;
        public static  int colorPrimary=0x7f06009b;
        public static  int colorRingTonAction=0x7f06009d;
        public static  int colorTabMain=0x7f0600a5;
        public static  int colorTextAds=0x7f0600a9;
        public static  int colorTextHint=0x7f0600ab;
        public static  int colorTextMenu=0x7f0600ac;
        public static  int colorTextTabMainSelected=0x7f0600b1;
        public static  int colorTextTabMainUnSelect=0x7f0600b2;
        public static  int colorTextTitleAds=0x7f0600b3;
        public static  int colorTextView=0x7f0600b4;
        public static  int colorTintButton=0x7f0600b8;
        public static  int colorTintFolder=0x7f0600b9;
        public static  int colorTitleAds=0x7f0600ba;
        public static  int colorTransparent=0x7f0600be;
        public static  int color_bg_pressed=0x7f0600c1;
        public static  int hintColor=0x7f060119;
        public static  int white=0x7f0603ed;
        private color() {}
    }
    public static final class dimen {
        public static  int bottom_bar_tab_height=0x7f07007d;
        public static  int elevation=0x7f0700bf;
        public static  int height_action_bottom_nav=0x7f0700c3;
        public static  int height_box=0x7f0700c4;
        public static  int height_path_storage=0x7f0700c5;
        public static  int height_storage_path=0x7f0700c6;
        public static  int height_video=0x7f0700c7;
        public static  int height_view_selected=0x7f0700c8;
        public static  int padding_bottom_screen=0x7f07035d;
        public static  int peek_height=0x7f07035e;
        public static  int radius_bottom_sheet=0x7f07035f;
        public static  int size_image=0x7f070361;
        public static  int size_img_item_recent_file=0x7f070362;
        public static  int size_item_file_format=0x7f070363;
        public static  int size_thumbnail_file=0x7f070364;
        public static  int spaceItemPathStorage=0x7f070365;
        public static  int space_0=0x7f070366;
        public static  int space_0dot5dp=0x7f070367;
        public static  int space_0dp=0x7f070368;
        public static  int space_10dp=0x7f070369;
        public static  int space_112dp=0x7f07036a;
        public static  int space_11dp=0x7f07036b;
        public static  int space_12dp=0x7f07036c;
        public static  int space_13dp=0x7f07036d;
        public static  int space_14dp=0x7f07036e;
        public static  int space_15dp=0x7f07036f;
        public static  int space_16dp=0x7f070370;
        public static  int space_17dp=0x7f070371;
        public static  int space_1dp=0x7f070372;
        public static  int space_20dp=0x7f070373;
        public static  int space_22dp=0x7f070374;
        public static  int space_23dp=0x7f070375;
        public static  int space_24dp=0x7f070376;
        public static  int space_26dp=0x7f070377;
        public static  int space_27dp=0x7f070378;
        public static  int space_28dp=0x7f070379;
        public static  int space_30dp=0x7f07037a;
        public static  int space_32dp=0x7f07037b;
        public static  int space_36dp=0x7f07037c;
        public static  int space_38dp=0x7f07037d;
        public static  int space_3dp=0x7f07037e;
        public static  int space_40dp=0x7f07037f;
        public static  int space_45dp=0x7f070380;
        public static  int space_48dp=0x7f070381;
        public static  int space_4dp=0x7f070382;
        public static  int space_50dp=0x7f070383;
        public static  int space_52dp=0x7f070384;
        public static  int space_56dp=0x7f070385;
        public static  int space_58dp=0x7f070386;
        public static  int space_5dp=0x7f070387;
        public static  int space_60dp=0x7f070388;
        public static  int space_64dp=0x7f070389;
        public static  int space_66dp=0x7f07038a;
        public static  int space_6dp=0x7f07038b;
        public static  int space_72dp=0x7f07038c;
        public static  int space_78dp=0x7f07038d;
        public static  int space_80dp=0x7f07038e;
        public static  int space_8dp=0x7f07038f;
        public static  int space_90dp=0x7f070390;
        public static  int space_96dp=0x7f070391;
        public static  int space_98dp=0x7f070392;
        public static  int space_9dp=0x7f070393;
        public static  int swipe_refresh_offset=0x7f070398;
        public static  int text_size_10sp=0x7f07039a;
        public static  int text_size_11sp=0x7f07039b;
        public static  int text_size_12sp=0x7f07039c;
        public static  int text_size_13sp=0x7f07039d;
        public static  int text_size_14sp=0x7f07039e;
        public static  int text_size_15sp=0x7f07039f;
        public static  int text_size_16sp=0x7f0703a0;
        public static  int text_size_17sp=0x7f0703a1;
        public static  int text_size_18sp=0x7f0703a2;
        public static  int text_size_19sp=0x7f0703a3;
        public static  int text_size_20sp=0x7f0703a4;
        public static  int text_size_24sp=0x7f0703a5;
        public static  int text_size_36sp=0x7f0703a6;
        public static  int text_size_48sp=0x7f0703a7;
        public static  int text_size_6sp=0x7f0703a8;
        public static  int text_size_8sp=0x7f0703a9;
        public static  int width_video=0x7f0703b2;
        private dimen() {}
    }

    public static final class drawable {
        public  static  int bg_border_bottom_sheet=0x7f080121;
        public  static  int bg_content_border_feedback=0x7f080126;
        public  static  int bg_corners_shape=0x7f080128;
        public  static  int bg_corners_shape_ad_play=0x7f080129;
        public  static  int bg_outline_ads=0x7f08012b;
        public  static  int border_bg_child=0x7f080132;
        public  static  int border_bg_parent=0x7f080133;
        public  static  int border_box_8=0x7f080134;
        public  static int border_box_dialog=0x7f080135;
        public  static int border_box_select_language=0x7f080136;
        public  static int border_button_ads=0x7f080137;
        public  static int border_button_app_disable=0x7f08013b;
        public  static int border_button_app_enable=0x7f08013d;
        public  static int border_button_app_pressed=0x7f08013f;
        public  static int border_button_cutter_enable=0x7f080140;
        public  static int border_button_stroke_disable=0x7f080148;
        public  static int border_button_toolbar_disable=0x7f08014a;
        public  static int border_button_toolbar_enable=0x7f08014b;
        public  static int border_button_toolbar_pressed=0x7f08014c;
        public  static int border_cancel=0x7f08014e;
        public  static int border_cancel_pressed=0x7f08014f;
        public  static int border_common_dialog=0x7f080150;
        public  static int border_compress_dialog=0x7f080151;
        public  static int border_only_white_dialog=0x7f080158;
        public  static int border_video_time=0x7f080162;
        public  static int ic_arrow_down=0x7f08018e;
        public  static int ic_cancel_12=0x7f08019c;
        public  static int ic_close=0x7f0801a0;
        public  static int ic_dislike=0x7f0801a5;
        public  static int ic_file_default=0x7f0801a9;
        public  static int ic_like=0x7f0801b4;
        public  static int ic_menu_delete=0x7f0801b8;
        public  static int ic_menu_trim=0x7f0801b9;
        public  static int icon_apk_default=0x7f0801de;
        public  static int icon_arrow_next=0x7f0801df;
        public  static int icon_speech_language_check=0x7f0801f6;
        public  static int icon_speech_language_checked=0x7f0801f7;
        public  static int selector_button_app=0x7f080263;
        public  static int selector_button_cancel=0x7f080266;
        public  static int selector_button_cutter=0x7f080267;
        public  static int selector_button_toolbar=0x7f080269;

        private drawable() {}
    }
    public static final class id {
        public  static int animationView=0x7f0a0088;
        public  static int btnApplyText=0x7f0a00d4;
        public  static int btnCancel=0x7f0a00d8;
        public  static int btnFeedback=0x7f0a00e6;
        public  static int btnOK=0x7f0a00f7;
        public  static int btnRename=0x7f0a0100;
        public  static int btn_cancel=0x7f0a0112;
        public  static int btn_delete=0x7f0a0113;
        public  static int contentBottom=0x7f0a013a;
        public  static int editAuthor=0x7f0a0172;
        public  static int editComment=0x7f0a0173;
        public  static int edtFileName=0x7f0a0179;
        public  static int errorMessage=0x7f0a0182;
        public  static int lbl_delete_message=0x7f0a01f7;
        public  static int llButton=0x7f0a020c;
        public  static int message=0x7f0a0243;
        public  static int progressBar=0x7f0a02c2;
        public  static int tabLayout=0x7f0a033e;
        public  static int tilJumToPage=0x7f0a0365;
        public  static int title=0x7f0a0367;
        public  static int tvRenameTitle=0x7f0a0381;
        public  static int txtCreatedAt=0x7f0a038a;
        public  static int txtFeedback=0x7f0a038b;
        public  static int txtJumToPage=0x7f0a038d;
        public  static int viewPager=0x7f0a039b;
        private id() {}
    }
    public static final class layout {
        public  static int bottomsheet_dialog_feedback=0x7f0d0047;
        public  static int common_dialog=0x7f0d004a;
        public  static int dialog_change_author=0x7f0d005d;
        public  static int dialog_confirm_delete=0x7f0d005e;
        public  static int dialog_jump_to_page=0x7f0d0060;
        public  static int dialog_note_editor=0x7f0d0061;
        public  static int dialog_rename=0x7f0d0065;
        public  static int dialog_stamp_icon=0x7f0d006c;
        public  static int force_update_dialog=0x7f0d0070;
        private layout() {}
    }
    public static final class raw {
        public  static int force_update_dialog=0x7f120009;
        public  static int rate_five_star=0x7f120010;
        private raw() {}
    }
    public static final class string {
        public  static int cancel=0x7f13006e;
        public  static int error_feedback_empty=0x7f130090;
        public  static int ok=0x7f13011c;
        public  static int tab_rename_name=0x7f13013b;
        public  static int text_feedback=0x7f13013e;
        public  static int text_file_name=0x7f13013f;
        public  static int text_rate_app_title=0x7f130141;
        public  static int text_rate_question=0x7f130142;
        public  static int title_delete_file=0x7f130143;
        public  static int txt_button_apply=0x7f1301ba;
        public  static int txt_dislike=0x7f1301c8;
        public  static int txt_like=0x7f1301d7;
        public  static int txt_menu_delete=0x7f1301d9;
        public  static int txt_menu_edit_name=0x7f1301da;
        public  static int txt_not_empty=0x7f1301de;
        public  static int txt_share_file=0x7f1301fa;
        public  static int txt_upgrade_pro_content=0x7f130203;
        public  static int txt_upgrade_pro_title=0x7f130204;
        private string() {}
    }
    public static  final class style {
        public static  int AppBottomSheetDialogTheme=0x7f14000b;
        public static  int AppModalStyle=0x7f14002d;
        public static  int AppTabTextAppearance=0x7f14002e;
        public static  int BookMarkCustomTabText=0x7f140148;
        public static  int MyCustomTabLayout=0x7f140165;
        public static  int MyTransparentBottomSheetDialogTheme=0x7f140167;
        public static  int PicturesTabLayout=0x7f140168;
        public static  int SearchCustomTabText=0x7f14018a;
        public static  int TextInputLayoutOutline=0x7f140248;
        public static  int Transparent=0x7f140329;
        public static  int Widget_MPM_Menu_CustomBackground=0x7f140382;
        private style() {}
    }
    public static final class xml {
        public static int provider_paths=0x7f160007;
        private xml() {}
    }
}
