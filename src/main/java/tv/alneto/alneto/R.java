package tv.alneto.alneto;

public final class R {
  public static final class layout {
    public static final int activity_about = 0x7f0c001c;

    public static final int activity_ai = 0x7f0c001d;

    public static final int activity_download_list = 0x7f0c001e;

    public static final int activity_downloaded_list = 0x7f0c001f;

    public static final int activity_downloading_list = 0x7f0c0020;

    public static final int activity_game = 0x7f0c0021;

    public static final int activity_lng = 0x7f0c0022;

    public static final int activity_login = 0x7f0c0023;

    public static final int activity_my_wallet = 0x7f0c0026;

    public static final int activity_my_wallet_record_list = 0x7f0c0027;

    public static final int activity_qa = 0x7f0c0028;

    public static final int activity_read = 0x7f0c0029;

    public static final int activity_read_buy = 0x7f0c002a;

    public static final int activity_read_detail = 0x7f0c002b;

    public static final int activity_read_recommend = 0x7f0c002c;

    public static final int activity_rewards = 0x7f0c002d;

    public static final int activity_search_start = 0x7f0c002e;

    public static final int activity_setting = 0x7f0c002f;

    public static final int activity_top_up_list = 0x7f0c0030;

    public static final int activity_up_coming = 0x7f0c0031;

    public static final int activity_video_list = 0x7f0c0032;

    public static final int activity_vip = 0x7f0c0033;

    public static final int activity_zhu_xiao = 0x7f0c0034;

    public static final int activity_zhu_xiao_success = 0x7f0c0035;

    public static final int app_base_activity_base = 0x7f0c0038;

    public static final int app_base_activity_loading = 0x7f0c0039;

    public static final int app_base_activity_main = 0x7f0c003a;

    public static final int app_base_activity_main_old = 0x7f0c003b;

    public static final int app_base_activity_web_view = 0x7f0c003c;

    public static final int app_base_dialog_loading = 0x7f0c003d;

    public static final int app_base_dialog_privacy_policy = 0x7f0c003e;

    public static final int app_base_dialog_select_camera_type = 0x7f0c003f;

    public static final int app_base_fragment_base = 0x7f0c0040;

    public static final int app_base_fragment_empty_view = 0x7f0c0041;

    public static final int app_base_fragment_web_view = 0x7f0c0042;

    public static final int app_base_item_custom_comment1 = 0x7f0c0043;

    public static final int app_base_item_custom_comment_falls = 0x7f0c0044;

    public static final int app_base_item_home_tab = 0x7f0c0045;

    public static final int app_base_item_select_time = 0x7f0c0046;

    public static final int app_base_layout_loading_empty = 0x7f0c0047;

    public static final int app_base_layout_loading_error = 0x7f0c0048;

    public static final int app_base_layout_loading_view = 0x7f0c0049;

    public static final int app_base_layout_upgrade_progressbar = 0x7f0c004a;

    public static final int cus_toast_view_tips = 0x7f0c0053;

    public static final int custom_gif_header = 0x7f0c0055;

    public static final int custom_no_header = 0x7f0c0056;

    public static final int dialog_ad_failed = 0x7f0c0066;

    public static final int dialog_ad_loading = 0x7f0c0067;

    public static final int dialog_ad_un_lock = 0x7f0c0068;

    public static final int dialog_ai_pay_list = 0x7f0c0069;

    public static final int dialog_back_center = 0x7f0c006a;

    public static final int dialog_calendar_center = 0x7f0c006b;

    public static final int dialog_email_center = 0x7f0c006c;

    public static final int dialog_login_buttom = 0x7f0c006d;

    public static final int dialog_login_center = 0x7f0c006e;

    public static final int dialog_login_center_guide = 0x7f0c006f;

    public static final int dialog_pay_list = 0x7f0c0070;

    public static final int dialog_pay_list_vip_only = 0x7f0c0071;

    public static final int dialog_score_center = 0x7f0c0072;

    public static final int dialog_setting = 0x7f0c0073;

    public static final int dialog_tips = 0x7f0c0074;

    public static final int dialog_tips_check_in_rule = 0x7f0c0075;

    public static final int dialog_tips_check_in_success = 0x7f0c0076;

    public static final int dialog_tips_game_success = 0x7f0c0077;

    public static final int dialog_tips_task_success = 0x7f0c0078;

    public static final int dialog_tips_vip_rules = 0x7f0c0079;

    public static final int dialog_update_tips = 0x7f0c007a;

    public static final int dialog_video_config = 0x7f0c007b;

    public static final int dialog_video_config_hd_item = 0x7f0c007c;

    public static final int dialog_video_config_speed_item = 0x7f0c007d;

    public static final int dialog_video_num_list_down_item = 0x7f0c007e;

    public static final int dialog_video_num_list_item = 0x7f0c007f;

    public static final int dialog_video_num_titlte_down_item = 0x7f0c0080;

    public static final int dialog_video_num_titlte_item = 0x7f0c0081;

    public static final int dialog_video_selections_down_list = 0x7f0c0082;

    public static final int dialog_video_selections_list = 0x7f0c0083;

    public static final int download_list_item_layout = 0x7f0c0084;

    public static final int download_list_layout = 0x7f0c0085;

    public static final int downloaded_list_item_layout = 0x7f0c0086;

    public static final int downloaded_list_layout = 0x7f0c0087;

    public static final int downloading_list_item_layout = 0x7f0c0088;

    public static final int downloading_list_layout = 0x7f0c0089;

    public static final int fragment_ai = 0x7f0c0091;

    public static final int fragment_collect_list = 0x7f0c0092;

    public static final int fragment_discover = 0x7f0c0093;

    public static final int fragment_download_list = 0x7f0c0094;

    public static final int fragment_downloaded_list = 0x7f0c0095;

    public static final int fragment_downloading_list = 0x7f0c0096;

    public static final int fragment_fall_list = 0x7f0c0097;

    public static final int fragment_find = 0x7f0c0098;

    public static final int fragment_home_container = 0x7f0c0099;

    public static final int fragment_mine = 0x7f0c009b;

    public static final int fragment_my_wallet_record_list = 0x7f0c009c;

    public static final int fragment_my_wallet_record_list2 = 0x7f0c009d;

    public static final int fragment_novel = 0x7f0c009e;

    public static final int fragment_novel_fall_list = 0x7f0c009f;

    public static final int fragment_record_list = 0x7f0c00a1;

    public static final int fragment_rewards = 0x7f0c00a2;

    public static final int fragment_shorts_list = 0x7f0c00a3;

    public static final int fragment_top_up_list = 0x7f0c00a4;

    public static final int fragment_video_list = 0x7f0c00a5;

    public static final int fragment_vip = 0x7f0c00a6;

    public static final int fragment_watch_list = 0x7f0c00a7;

    public static final int item_ai_fall_list = 0x7f0c00ac;

    public static final int item_ai_receive = 0x7f0c00ad;

    public static final int item_ai_receive_click = 0x7f0c00ae;

    public static final int item_ai_receive_click_sub = 0x7f0c00af;

    public static final int item_ai_receive_help = 0x7f0c00b0;

    public static final int item_ai_receive_loading = 0x7f0c00b1;

    public static final int item_ai_receive_not_support = 0x7f0c00b2;

    public static final int item_ai_send = 0x7f0c00b3;

    public static final int item_banner_up_coming_list = 0x7f0c00b4;

    public static final int item_contents = 0x7f0c00b5;

    public static final int item_home_banner_list = 0x7f0c00b6;

    public static final int item_home_novel_list = 0x7f0c00b7;

    public static final int item_home_type_banner = 0x7f0c00b8;

    public static final int item_home_type_falls = 0x7f0c00b9;

    public static final int item_home_type_falls_item = 0x7f0c00ba;

    public static final int item_home_type_rising = 0x7f0c00bb;

    public static final int item_home_type_rising_item = 0x7f0c00bc;

    public static final int item_home_type_short = 0x7f0c00bd;

    public static final int item_home_type_short_item = 0x7f0c00be;

    public static final int item_home_type_up_coming = 0x7f0c00bf;

    public static final int item_my_record = 0x7f0c00c0;

    public static final int item_my_wallet_record_list = 0x7f0c00c1;

    public static final int item_my_wallet_record_list2 = 0x7f0c00c2;

    public static final int item_novel_banner_up_coming_list = 0x7f0c00c3;

    public static final int item_novel_type_banner = 0x7f0c00c4;

    public static final int item_novel_type_falls = 0x7f0c00c5;

    public static final int item_novel_type_falls_item = 0x7f0c00c6;

    public static final int item_novel_type_rising = 0x7f0c00c7;

    public static final int item_novel_type_rising_item = 0x7f0c00c8;

    public static final int item_novel_type_short = 0x7f0c00c9;

    public static final int item_novel_type_short_item = 0x7f0c00ca;

    public static final int item_novel_type_up_coming = 0x7f0c00cb;

    public static final int item_read_banner_list = 0x7f0c00cc;

    public static final int item_read_detail_novels = 0x7f0c00cd;

    public static final int item_read_detail_tag = 0x7f0c00ce;

    public static final int item_read_recommend_tag = 0x7f0c00cf;

    public static final int item_record_collect_list = 0x7f0c00d0;

    public static final int item_record_watch_list = 0x7f0c00d1;

    public static final int item_score_dialog = 0x7f0c00d2;

    public static final int item_search_type_popular = 0x7f0c00d3;

    public static final int item_search_type_trending = 0x7f0c00d4;

    public static final int item_sign_in_date = 0x7f0c00d5;

    public static final int item_sign_in_task = 0x7f0c00d6;

    public static final int item_top_up_list = 0x7f0c00d7;

    public static final int item_top_up_list_vip = 0x7f0c00d8;

    public static final int layout_search_history_list_item = 0x7f0c00da;

    public static final int layout_search_popular_list_item = 0x7f0c00db;

    public static final int layout_search_result_list_item = 0x7f0c00dc;

    public static final int layout_search_trending_list_item = 0x7f0c00dd;

    public static final int layout_type_default = 0x7f0c00de;

    public static final int layout_type_div = 0x7f0c00df;

    public static final int layout_type_no_more = 0x7f0c00e0;

    public static final int player_activity_shortvideo = 0x7f0c0138;

    public static final int player_item_base_view_banner = 0x7f0c0139;

    public static final int player_item_short_video_play = 0x7f0c013a;

    public static final int po_item_app_lng = 0x7f0c013b;

    public static final int super_short_video_view = 0x7f0c0140;

    public static final int tuiplayer_vod_info_layer2 = 0x7f0c0153;

    public static final int wd_dialog_yes_no = 0x7f0c0165;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int icon_app_splash = 0x7f0f0008;

    private mipmap() {
    }
  }
}
