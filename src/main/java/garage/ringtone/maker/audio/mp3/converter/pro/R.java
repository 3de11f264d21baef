package garage.ringtone.maker.audio.mp3.converter.pro;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int scale_down = 0x7f01002c;
    public static final int scale_up = 0x7f01002d;
    public static final int slide_down = 0x7f01002e;
    public static final int slide_in_left = 0x7f01002f;
    public static final int slide_in_right = 0x7f010030;
    public static final int slide_out_left = 0x7f010031;
    public static final int slide_out_right = 0x7f010032;
    public static final int slide_up = 0x7f010033;
    public static final int vb_button = 0x7f010034;
  }

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030000;
    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
    public static final int preloaded_fonts = 0x7f030003;
  }

  public static final class attr {
    private attr() {}

    public static final int srb_clearRatingEnabled = 0x7f0403f2;
    public static final int srb_clickable = 0x7f0403f3;
    public static final int srb_drawableEmpty = 0x7f0403f4;
    public static final int srb_drawableFilled = 0x7f0403f5;
    public static final int srb_isIndicator = 0x7f0403f6;
    public static final int srb_minimumStars = 0x7f0403f7;
    public static final int srb_numStars = 0x7f0403f8;
    public static final int srb_rating = 0x7f0403f9;
    public static final int srb_scrollable = 0x7f0403fa;
    public static final int srb_starHeight = 0x7f0403fb;
    public static final int srb_starPadding = 0x7f0403fc;
    public static final int srb_starWidth = 0x7f0403fd;
    public static final int srb_stepSize = 0x7f0403fe;
    public static final int stateNonPlayingColor = 0x7f040409;
    public static final int statePlayingColor = 0x7f04040a;
  }

  public static final class color {
    private color() {}

    public static final int Blue = 0x7f060000;
    public static final int bgBlue = 0x7f060022;
    public static final int black = 0x7f060023;
    public static final int gray = 0x7f060064;
    public static final int grid_line = 0x7f060065;
    public static final int playback_indicator = 0x7f0602db;
    public static final int purple_200 = 0x7f0602e4;
    public static final int purple_500 = 0x7f0602e5;
    public static final int purple_700 = 0x7f0602e6;
    public static final int red = 0x7f0602e7;
    public static final int selection_border = 0x7f0602ee;
    public static final int teal_200 = 0x7f0602f5;
    public static final int teal_700 = 0x7f0602f6;
    public static final int timecode = 0x7f0602f7;
    public static final int timecode_shadow = 0x7f0602f8;
    public static final int type_bkgnd_alarm = 0x7f0602fb;
    public static final int type_bkgnd_music = 0x7f0602fc;
    public static final int type_bkgnd_notification = 0x7f0602fd;
    public static final int type_bkgnd_ringtone = 0x7f0602fe;
    public static final int type_bkgnd_unsupported = 0x7f0602ff;
    public static final int waveform_selected = 0x7f060300;
    public static final int waveform_unselected = 0x7f060301;
    public static final int waveform_unselected_bkgnd_overlay = 0x7f060302;
    public static final int white = 0x7f060303;
  }

  public static final class drawable {
    private drawable() {}

    public static final int alarm_mmm = 0x7f080078;
    public static final int arr_set_ringtone = 0x7f080079;
    public static final int arrow_right_lg_svgrepo = 0x7f08007a;
    public static final int arrowleft = 0x7f08007b;
    public static final int bell_mmm = 0x7f08007e;
    public static final int bell_my_ringing = 0x7f08007f;
    public static final int bell_ringing = 0x7f080080;
    public static final int bg_btn_close = 0x7f080081;
    public static final int bg_btn_continue = 0x7f080082;
    public static final int bg_btn_play = 0x7f080083;
    public static final int bg_btn_save = 0x7f080084;
    public static final int bg_btn_set_ringtone = 0x7f080085;
    public static final int bg_button_continue = 0x7f080086;
    public static final int bg_category_active = 0x7f080087;
    public static final int bg_category_inactive = 0x7f080088;
    public static final int bg_dialog = 0x7f080089;
    public static final int bg_dialog_alert = 0x7f08008a;
    public static final int bg_mini_slide = 0x7f08008b;
    public static final int bg_music_active = 0x7f08008c;
    public static final int bg_music_inactive = 0x7f08008d;
    public static final int branch_left = 0x7f08008e;
    public static final int branch_right = 0x7f08008f;
    public static final int btn_settings = 0x7f080098;
    public static final int circularprogressbar = 0x7f080099;
    public static final int close_24px = 0x7f08009a;
    public static final int cookie = 0x7f08009b;
    public static final int cookiee = 0x7f08009c;
    public static final int custom_edit_text_cut = 0x7f08009d;
    public static final int edit_btn = 0x7f0800a3;
    public static final int favorites_active = 0x7f0800a4;
    public static final int favorites_inactive = 0x7f0800a5;
    public static final int gear_icon = 0x7f0800a6;
    public static final int glass = 0x7f0800a7;
    public static final int ic_btn_save = 0x7f0800a9;
    public static final int ic_close = 0x7f0800b2;
    public static final int ic_create = 0x7f0800b3;
    public static final int ic_delete = 0x7f0800b4;
    public static final int ic_files = 0x7f0800b5;
    public static final int ic_gallery = 0x7f0800b6;
    public static final int ic_hat = 0x7f0800b7;
    public static final int ic_launcher_background = 0x7f0800b9;
    public static final int ic_marker_2 = 0x7f0800bd;
    public static final int ic_music = 0x7f0800c2;
    public static final int ic_pause = 0x7f0800c3;
    public static final int ic_play = 0x7f0800c4;
    public static final int ic_set_ringtone = 0x7f0800c6;
    public static final int ic_text_clos = 0x7f0800c7;
    public static final int icon_settings = 0x7f0800c8;
    public static final int icon_succes = 0x7f0800c9;
    public static final int icons_tiktok = 0x7f0800ca;
    public static final int img_welcom = 0x7f0800cb;
    public static final int install_btn = 0x7f0800cc;
    public static final int layout_selector_tran = 0x7f0800cd;
    public static final int like_btn = 0x7f0800ce;
    public static final int like_btn_active = 0x7f0800cf;
    public static final int minus_circle = 0x7f0800e6;
    public static final int mockup = 0x7f0800e7;
    public static final int music_notes = 0x7f08010d;
    public static final int music_notes_color = 0x7f08010e;
    public static final int phone_mmm = 0x7f08011d;
    public static final int pink_out_line = 0x7f08011e;
    public static final int play_btn = 0x7f08011f;
    public static final int plus_circle = 0x7f080120;
    public static final int privacy_icon = 0x7f080121;
    public static final int radio_inactive = 0x7f080122;
    public static final int rate_icon = 0x7f080123;
    public static final int rectangle_active_background = 0x7f080124;
    public static final int rectangle_inactive_background = 0x7f080125;
    public static final int shadow_buy = 0x7f080126;
    public static final int shadow_tl1 = 0x7f080127;
    public static final int shadow_tl2 = 0x7f080128;
    public static final int slide3_bg_top = 0x7f080129;
    public static final int slide3_girl_image = 0x7f08012a;
    public static final int slide3_shadow_center = 0x7f08012b;
    public static final int slide_2_image = 0x7f08012c;
    public static final int slide_3_shadow_bottom = 0x7f08012d;
    public static final int slide_3_shadow_top = 0x7f08012e;
    public static final int slide_4_ellipse_shadow_1 = 0x7f08012f;
    public static final int slide_4_ellipse_shadow_2 = 0x7f080130;
    public static final int slide_4_shadow = 0x7f080131;
    public static final int slide_4_shadow_left = 0x7f080132;
    public static final int slide_4_shadow_right = 0x7f080133;
    public static final int slide_4_tl_shutterstock = 0x7f080134;
    public static final int star_icon = 0x7f080135;
    public static final int stop_btn = 0x7f080136;
    public static final int support_icon = 0x7f080137;
    public static final int terms_icon = 0x7f080138;
    public static final int toggle_widget_background = 0x7f08013a;
    public static final int widget_progressbar = 0x7f08013d;
  }

  public static final class font {
    private font() {}

    public static final int inter_medium = 0x7f090000;
    public static final int poppins_bold = 0x7f090001;
  }

  public static final class id {
    private id() {}

    public static final int ButtonBack = 0x7f0a0003;
    public static final int ButtonFiles = 0x7f0a0004;
    public static final int ButtonGallery = 0x7f0a0005;
    public static final int ButtonMinusRingtone = 0x7f0a0006;
    public static final int ButtonMusic = 0x7f0a0007;
    public static final int ButtonPlusRingtone = 0x7f0a0008;
    public static final int ButtonSetAlarm = 0x7f0a0009;
    public static final int ButtonSetNotification = 0x7f0a000a;
    public static final int ButtonSetRingtone = 0x7f0a000b;
    public static final int ButtonSettings = 0x7f0a000c;
    public static final int ButtonTikTok = 0x7f0a000d;
    public static final int ClearText = 0x7f0a000f;
    public static final int ListViewMy = 0x7f0a0011;
    public static final int MyRingtoneLLL = 0x7f0a0013;
    public static final int PdfItem_my = 0x7f0a0015;
    public static final int PopularRingtone = 0x7f0a0016;
    public static final int PopulareLL = 0x7f0a0017;
    public static final int PrivacyPolicy = 0x7f0a0018;
    public static final int ProgressBar = 0x7f0a0019;
    public static final int RateUs = 0x7f0a001a;
    public static final int Submit = 0x7f0a0020;
    public static final int Success = 0x7f0a0021;
    public static final int Support = 0x7f0a0022;
    public static final int TermsUse = 0x7f0a0025;
    public static final int TextContinue = 0x7f0a0026;
    public static final int about = 0x7f0a0027;
    public static final int audioWaveform = 0x7f0a006e;
    public static final int back = 0x7f0a0074;
    public static final int btn_Create = 0x7f0a0085;
    public static final int btn_play_dialog = 0x7f0a0086;
    public static final int btn_play_my = 0x7f0a0087;
    public static final int build = 0x7f0a0088;
    public static final int build_text = 0x7f0a0089;
    public static final int buttonContinue = 0x7f0a008a;
    public static final int buttonSave = 0x7f0a008c;
    public static final int circularProgressbar = 0x7f0a009e;
    public static final int close = 0x7f0a00a3;
    public static final int create_dialog = 0x7f0a00b2;
    public static final int delete = 0x7f0a00bc;
    public static final int dialogW = 0x7f0a00c4;
    public static final int duration = 0x7f0a00d7;
    public static final int durationText = 0x7f0a00d8;
    public static final int edit = 0x7f0a00de;
    public static final int endmarker = 0x7f0a00e7;
    public static final int endtext = 0x7f0a00e8;
    public static final int favorites_button = 0x7f0a00ef;
    public static final int firstBG = 0x7f0a00f4;
    public static final int frameLayout = 0x7f0a00ff;
    public static final int general = 0x7f0a0102;
    public static final int imageCloseRate = 0x7f0a0119;
    public static final int imageHat = 0x7f0a011a;
    public static final int imageTL = 0x7f0a011b;
    public static final int imageView = 0x7f0a011c;
    public static final int imageView1 = 0x7f0a011d;
    public static final int imageView10 = 0x7f0a011e;
    public static final int imageView2 = 0x7f0a011f;
    public static final int imageView3 = 0x7f0a0120;
    public static final int imageView4 = 0x7f0a0121;
    public static final int imageView5 = 0x7f0a0122;
    public static final int imageView6 = 0x7f0a0123;
    public static final int imageView7 = 0x7f0a0124;
    public static final int imageView8 = 0x7f0a0125;
    public static final int imageView9 = 0x7f0a0126;
    public static final int info = 0x7f0a012a;
    public static final int install = 0x7f0a012b;
    public static final int install_my = 0x7f0a012c;
    public static final int like = 0x7f0a0138;
    public static final int linearLayout = 0x7f0a013c;
    public static final int linearLayout2 = 0x7f0a013d;
    public static final int linearLayout3 = 0x7f0a013e;
    public static final int linearLayout4 = 0x7f0a013f;
    public static final int linearLayout6 = 0x7f0a0140;
    public static final int loading = 0x7f0a0143;
    public static final int lottie_empty = 0x7f0a0144;
    public static final int loved_by_5m = 0x7f0a0146;
    public static final int mEdit = 0x7f0a0148;
    public static final int mail = 0x7f0a0149;
    public static final int main_btn = 0x7f0a014a;
    public static final int mp3item = 0x7f0a0170;
    public static final int name = 0x7f0a0189;
    public static final int offer = 0x7f0a019d;
    public static final int pageName = 0x7f0a01b2;
    public static final int parent = 0x7f0a01b4;
    public static final int parentView = 0x7f0a01b7;
    public static final int play = 0x7f0a01bf;
    public static final int play_stop = 0x7f0a01c0;
    public static final int progress_text = 0x7f0a01c6;
    public static final int record_audio_timer = 0x7f0a01c9;
    public static final int recycler = 0x7f0a01cb;
    public static final int recyclerFavorites = 0x7f0a01cc;
    public static final int recyclerMusic = 0x7f0a01cd;
    public static final int recyclerViewRingtone = 0x7f0a01ce;
    public static final int scaleRatingBar = 0x7f0a01dd;
    public static final int scrollview = 0x7f0a01e4;
    public static final int search = 0x7f0a01e5;
    public static final int secondBG = 0x7f0a01f0;
    public static final int settings_button = 0x7f0a01f4;
    public static final int startmarker = 0x7f0a0215;
    public static final int starttext = 0x7f0a0216;
    public static final int terms_use = 0x7f0a022d;
    public static final int text = 0x7f0a022e;
    public static final int textCont = 0x7f0a0230;
    public static final int textDateReview = 0x7f0a0231;
    public static final int textDescriptionReview = 0x7f0a0232;
    public static final int textGarage = 0x7f0a0234;
    public static final int textNameReview = 0x7f0a0235;
    public static final int textNameRingtone_my = 0x7f0a0236;
    public static final int textNoInternet = 0x7f0a0237;
    public static final int textRateUs = 0x7f0a0238;
    public static final int textRingtones = 0x7f0a0239;
    public static final int textSecondRingtone = 0x7f0a023a;
    public static final int textTitleReview = 0x7f0a023e;
    public static final int textView2 = 0x7f0a0240;
    public static final int textView3 = 0x7f0a0241;
    public static final int textView4 = 0x7f0a0242;
    public static final int textView8 = 0x7f0a0243;
    public static final int text_duration_my = 0x7f0a0244;
    public static final int text_empty = 0x7f0a0245;
    public static final int text_genre_name = 0x7f0a0246;
    public static final int text_mb_my = 0x7f0a024a;
    public static final int toast_layout_root = 0x7f0a0255;
    public static final int toggle = 0x7f0a0256;
    public static final int txt_dia = 0x7f0a0262;
    public static final int version = 0x7f0a0268;
    public static final int version_text = 0x7f0a0269;
    public static final int viewPagerFrame1 = 0x7f0a026b;
    public static final int viewPagerMain = 0x7f0a026c;
    public static final int waveform = 0x7f0a0275;
    public static final int webView = 0x7f0a0276;
    public static final int welcome_to_ = 0x7f0a0277;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_home = 0x7f0d001c;
    public static final int activity_my_ringtones = 0x7f0d001d;
    public static final int activity_onboarding = 0x7f0d001e;
    public static final int activity_settings = 0x7f0d001f;
    public static final int activity_splash = 0x7f0d0020;
    public static final int activity_web_view = 0x7f0d0021;
    public static final int category_item = 0x7f0d0024;
    public static final int custom_dialog = 0x7f0d0025;
    public static final int dialog_permision_alert = 0x7f0d0035;
    public static final int dialog_rate_us = 0x7f0d0036;
    public static final int dialog_succes = 0x7f0d0037;
    public static final int item_genre = 0x7f0d003a;
    public static final int layout_my_audio_item = 0x7f0d003b;
    public static final int list_item_my_ringtones = 0x7f0d003c;
    public static final int mini_slide_review = 0x7f0d0050;
    public static final int music_item = 0x7f0d0071;
    public static final int record_audio = 0x7f0d0081;
    public static final int slide_layout_1 = 0x7f0d0085;
    public static final int slide_layout_2 = 0x7f0d0086;
    public static final int slide_layout_3 = 0x7f0d0087;
    public static final int slide_layout_4 = 0x7f0d0088;
    public static final int test_editor = 0x7f0d008a;
    public static final int toast = 0x7f0d008b;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;
    public static final int ic_launcher_foreground = 0x7f0f0001;
    public static final int ic_launcher_round = 0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static final int interface_selection = 0x7f110000;
    public static final int loader_music = 0x7f1101e8;
    public static final int mobile_calling = 0x7f1101e9;
    public static final int trendy_hip_hop = 0x7f1101ea;
  }

  public static final class string {
    private string() {}

    public static final int Support = 0x7f120000;
    public static final int _5_s = 0x7f120001;
    public static final int about_title = 0x7f12001d;
    public static final int alert_no_button = 0x7f12001e;
    public static final int alert_ok_button = 0x7f12001f;
    public static final int alert_sec = 0x7f120020;
    public static final int alert_title_failure = 0x7f120021;
    public static final int alert_title_success = 0x7f120022;
    public static final int alert_yes_button = 0x7f120023;
    public static final int app_name = 0x7f120025;
    public static final int artist_name = 0x7f120027;
    public static final int bad_extension_error = 0x7f120028;
    public static final int button_options = 0x7f12002f;
    public static final int button_start_record_activity = 0x7f120030;
    public static final int change_ringtone_name = 0x7f120038;
    public static final int choose_contact_ringtone_button = 0x7f12003c;
    public static final int choose_contact_title = 0x7f12003d;
    public static final int close = 0x7f12003f;
    public static final int confirm_delete_non_ringdroid = 0x7f120040;
    public static final int confirm_delete_ringdroid = 0x7f120041;
    public static final int context_menu_contact = 0x7f120042;
    public static final int context_menu_default_notification = 0x7f120043;
    public static final int context_menu_default_ringtone = 0x7f120044;
    public static final int context_menu_delete = 0x7f120045;
    public static final int context_menu_edit = 0x7f120046;
    public static final int create_ringtone = 0x7f120048;
    public static final int create_your_custom = 0x7f120049;
    public static final int default_notification_success_message = 0x7f12004a;
    public static final int default_ringtone_success_message = 0x7f12004b;
    public static final int default_web_client_id = 0x7f12004c;
    public static final int delete_alarm = 0x7f12004d;
    public static final int delete_audio = 0x7f12004e;
    public static final int delete_cancel_button = 0x7f12004f;
    public static final int delete_failed = 0x7f120050;
    public static final int delete_music = 0x7f120051;
    public static final int delete_notification = 0x7f120052;
    public static final int delete_ok_button = 0x7f120053;
    public static final int delete_ringtone = 0x7f120054;
    public static final int do_nothing_with_ringtone_button = 0x7f120055;
    public static final int duration = 0x7f120056;
    public static final int duration_ring = 0x7f120057;
    public static final int edit = 0x7f120058;
    public static final int edit_intent = 0x7f120059;
    public static final int eight_days = 0x7f12005a;
    public static final int end_label = 0x7f12005b;
    public static final int end_marker = 0x7f12005c;
    public static final int ffwd = 0x7f120065;
    public static final int fifty_one_days = 0x7f120066;
    public static final int file_save_button_cancel = 0x7f120067;
    public static final int file_save_button_save = 0x7f120068;
    public static final int file_save_title = 0x7f120069;
    public static final int files = 0x7f12006a;
    public static final int first_notification = 0x7f12006b;
    public static final int format = 0x7f12006c;
    public static final int fourty_one_days = 0x7f12006d;
    public static final int gallery = 0x7f12006e;
    public static final int gcm_defaultSenderId = 0x7f12006f;
    public static final int google_api_key = 0x7f120070;
    public static final int google_app_id = 0x7f120071;
    public static final int google_crash_reporting_api_key = 0x7f120072;
    public static final int google_storage_bucket = 0x7f120073;
    public static final int import_from = 0x7f120076;
    public static final int install = 0x7f120077;
    public static final int instruction = 0x7f120078;
    public static final int main_activity_label = 0x7f12008e;
    public static final int make_default_ringtone_button = 0x7f12008f;
    public static final int mb = 0x7f1200a6;
    public static final int menu_about = 0x7f1200a7;
    public static final int menu_reset = 0x7f1200a8;
    public static final int menu_save = 0x7f1200a9;
    public static final int menu_show_all_audio = 0x7f1200aa;
    public static final int music = 0x7f1200e9;
    public static final int music_file_name = 0x7f1200ea;
    public static final int my_ringtones = 0x7f1200eb;
    public static final int name_file = 0x7f1200ec;
    public static final int ninety_one_days = 0x7f1200ed;
    public static final int no_extension_error = 0x7f1200ee;
    public static final int no_sdcard = 0x7f1200ef;
    public static final int no_space_error = 0x7f1200f0;
    public static final int no_unique_filename = 0x7f1200f1;
    public static final int one_twenty_days = 0x7f1200f2;
    public static final int play = 0x7f1200f8;
    public static final int play_error = 0x7f1200f9;
    public static final int popular = 0x7f1200fa;
    public static final int popular_ringtones = 0x7f1200fb;
    public static final int privacy = 0x7f1200fc;
    public static final int privacy_policy = 0x7f1200fd;
    public static final int progress_dialog_cancel = 0x7f1200fe;
    public static final int progress_dialog_loading = 0x7f1200ff;
    public static final int progress_dialog_recording = 0x7f120100;
    public static final int progress_dialog_saving = 0x7f120101;
    public static final int progress_dialog_set_ringtone = 0x7f120102;
    public static final int progress_dialog_stop = 0x7f120103;
    public static final int project_id = 0x7f120104;
    public static final int rate = 0x7f120105;
    public static final int read_error = 0x7f120106;
    public static final int record_error = 0x7f120107;
    public static final int rewind = 0x7f120108;
    public static final int ringtone_length = 0x7f120109;
    public static final int ringtone_name_label = 0x7f12010a;
    public static final int ringtone_sec = 0x7f12010b;
    public static final int ringtone_type_label = 0x7f12010c;
    public static final int save = 0x7f12010d;
    public static final int save_button = 0x7f12010e;
    public static final int save_success_message = 0x7f12010f;
    public static final int sdcard_readonly = 0x7f120110;
    public static final int sdcard_shared = 0x7f120111;
    public static final int search_edit_box = 0x7f120112;
    public static final int selected_song_uri = 0x7f120117;
    public static final int set_as_alarm_ringtone = 0x7f120118;
    public static final int set_as_notification_sound = 0x7f120119;
    public static final int set_as_ringtone = 0x7f12011a;
    public static final int set_default_notification = 0x7f12011b;
    public static final int set_ringtone = 0x7f12011c;
    public static final int seventy_one_days = 0x7f12011d;
    public static final int share = 0x7f12011e;
    public static final int sixteen_days = 0x7f120121;
    public static final int start_label = 0x7f120122;
    public static final int start_marker = 0x7f120123;
    public static final int stop = 0x7f120125;
    public static final int success_contact_ringtone = 0x7f120126;
    public static final int support = 0x7f120127;
    public static final int terms = 0x7f120128;
    public static final int terms_use = 0x7f120129;
    public static final int thirty_one_days = 0x7f12012a;
    public static final int three_days = 0x7f12012b;
    public static final int time_seconds = 0x7f12012c;
    public static final int title_create = 0x7f12012d;
    public static final int title_ringtone = 0x7f12012e;
    public static final int title_settings = 0x7f12012f;
    public static final int too_small_error = 0x7f120130;
    public static final int twenty_three_days = 0x7f120131;
    public static final int type_alarm = 0x7f120132;
    public static final int type_music = 0x7f120133;
    public static final int type_notification = 0x7f120134;
    public static final int type_ringtone = 0x7f120135;
    public static final int what_to_do_with_ringtone = 0x7f120136;
    public static final int write_error = 0x7f120137;
    public static final int zoom_in = 0x7f120138;
    public static final int zoom_out = 0x7f120139;
    public static final int catalog_url = 0x7f12013a;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_NoActionBar = 0x7f13000b;
    public static final int AudioFileInfoOverlayText = 0x7f13000c;
    public static final int ChooseContactBackground = 0x7f130124;
    public static final int ContinueStyle = 0x7f130125;
    public static final int DialogAnimation = 0x7f130126;
    public static final int HorizontalDividerBottom = 0x7f130127;
    public static final int HorizontalDividerTop = 0x7f130128;
    public static final int NumberInPasscode = 0x7f13013d;
    public static final int ToolbarBackground = 0x7f1302f0;
    public static final int VerticalDividerForList = 0x7f1302f1;
    public static final int VerticalDividerLeft = 0x7f1302f2;
    public static final int VerticalDividerRight = 0x7f1302f3;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] BaseRatingBar = { 0x7f0403f2, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 0x7f0403fc, 0x7f0403fd, 0x7f0403fe };
    public static final int BaseRatingBar_srb_clearRatingEnabled = 0x00000000;
    public static final int BaseRatingBar_srb_clickable = 0x00000001;
    public static final int BaseRatingBar_srb_drawableEmpty = 0x00000002;
    public static final int BaseRatingBar_srb_drawableFilled = 0x00000003;
    public static final int BaseRatingBar_srb_isIndicator = 0x00000004;
    public static final int BaseRatingBar_srb_minimumStars = 0x00000005;
    public static final int BaseRatingBar_srb_numStars = 0x00000006;
    public static final int BaseRatingBar_srb_rating = 0x00000007;
    public static final int BaseRatingBar_srb_scrollable = 0x00000008;
    public static final int BaseRatingBar_srb_starHeight = 0x00000009;
    public static final int BaseRatingBar_srb_starPadding = 0x0000000a;
    public static final int BaseRatingBar_srb_starWidth = 0x0000000b;
    public static final int BaseRatingBar_srb_stepSize = 0x0000000c;
    public static final int[] SoundVisualizerBarView = { 0x7f040409, 0x7f04040a };
    public static final int SoundVisualizerBarView_stateNonPlayingColor = 0x00000000;
    public static final int SoundVisualizerBarView_statePlayingColor = 0x00000001;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;
    public static final int data_extraction_rules = 0x7f150001;
  }
}
