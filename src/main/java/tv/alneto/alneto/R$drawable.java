/*
 * Declares a holder of named int constants, each a fixed identifier that code can refer to by
 * field name instead of by number. Nothing here runs: there are no methods, the only constructor
 * is private, and the class is final, so the fields are its whole contract. Every field is a
 * compile-time constant, so any class that reads one has the number copied into it when that class
 * is compiled. A changed value here therefore reaches a caller only once the caller is recompiled.
 * The values carry no type beyond int, so the compiler accepts any of them wherever an int is
 * expected.
 */
package tv.alneto.alneto;

/**
 * Being final, the class cannot be subclassed, and with no instance members it serves only as a
 * namespace. Fields are read as R$drawable.name without an object, or brought in with a static
 * import. Each field is public, so any package can read it, and final, so no code can reassign it
 * at run time.
 */
public final class R$drawable {

    /**
     * Declaration order says nothing about value. img is declared first with 2131231241, and the
     * next field, s_tips_top, holds 2131231394, which is 153 higher. Reordering or regrouping
     * these lines leaves every value unchanged, so no logic should depend on the order in which
     * fields appear.
     */
    public static final int img = 2131231241;

    public static final int s_tips_top = 2131231394;

    public static final int ic_clear_fill_grey = 2131231012;

    /**
     * The three icon_ad_image fields hold consecutive values 2131231033, 2131231034 and
     * 2131231035, so icon_ad_image1 + 2 equals icon_ad_image3 here. Other groups below break that
     * kind of adjacency, so pick an entry by naming its field rather than by adding an offset.
     */
    public static final int icon_ad_image1 = 2131231033;
    public static final int icon_ad_image2 = 2131231034;
    public static final int icon_ad_image3 = 2131231035;

    /**
     * These four fields sit together, yet their values range from icon_ai_send1 at 2131231041 up
     * to icon_tips1 at 2131231205, a spread of 164. Grouping lines in source creates no numeric
     * range that a check such as lo <= id && id <= hi could rely on.
     */
    public static final int icon_app_head_default = 2131231045;
    public static final int icon_ai_send1 = 2131231041;
    public static final int icon_rewards_bg = 2131231183;
    public static final int icon_tips1 = 2131231205;

    public static final int icon_game_bg = 2131231128;

    /**
     * icon_ai_send_failed is 2131231043, two above icon_ai_send1 at 2131231041. The value between
     * them, 2131231042, belongs to icon_ai_send_bg, which is declared much further down, so nearby
     * numbers can sit far apart in the list.
     */
    public static final int icon_ai_send_failed = 2131231043;
    public static final int icon_no_content = 2131231168;
    public static final int icon_game_un_enable = 2131231138;

    public static final int icon_game_enable = 2131231132;
    public static final int icon_right1 = 2131231184;

    /**
     * Because these are compile-time constants, a field such as selector_game_action can appear
     * directly as a case label in a switch over an int. Two labels with the same value in one
     * switch fail to compile, so such a switch also rejects any accidental duplicate among the ids
     * it lists.
     */
    public static final int selector_game_action = 2131231402;
    public static final int shape_f12a8c_f00a7a_8_bg = 2131231509;

    public static final int icon_rewards2 = 2131231182;
    public static final int icon_sign_today_complete = 2131231195;

    public static final int icon_dialog_bg1 = 2131231108;

    public static final int icon_back_hei2 = 2131231061;

    public static final int shape_31ac37_13_bg = 2131231447;
    public static final int shape_f00a7a_8_bg = 2131231501;

    /**
     * Plain int fields give no protection against mixing kinds of numbers. Passing
     * layer_list_progress_drawable (2131231251) where a count or a length is expected still
     * compiles, so the meaning of any of these ints comes only from the parameter that receives
     * it.
     */
    public static final int layer_list_progress_drawable = 2131231251;

    public static final int icon_game_rule_title = 2131231137;

    public static final int shape_f6f6f6_10_bg = 2131231520;
    public static final int shape_f1f2f2_10_bg = 2131231510;
    public static final int icon_share_read_2 = 2131231194;
    public static final int icon_point_white = 2131231172;
    public static final int icon_popular3 = 2131231175;

    public static final int shap_10_f2f2f2 = 2131231417;
    public static final int audiobook_slow = 2131230848;
    public static final int shape_f00a7a_18_bg = 2131231495;

    public static final int icon_app_logo2 = 2131231047;
    public static final int icon_hd = 2131231142;

    public static final int icon_hot = 2131231143;

    public static final int icon_ai_chat_bg = 2131231037;

    /**
     * The unselected tab fields are declared apart from their selected partners, yet the values
     * pair up. icon_main_tab_chat_selected is 2131231148 and icon_main_tab_chat_un_selected is
     * 2131231149, and discover follows as 2131231150 and 2131231151. Code switching a tab's look
     * should still hold both fields rather than compute one from the other.
     */
    public static final int icon_main_tab_rewards_un_selected = 2131231160;
    public static final int icon_main_tab_novel_un_selected = 2131231157;

    public static final int icon_main_tab_mine_un_selected = 2131231153;
    public static final int icon_main_tab_my_list_un_selected = 2131231155;
    public static final int icon_main_tab_chat_un_selected = 2131231149;
    public static final int icon_main_tab_discover_un_selected = 2131231151;
    public static final int icon_main_tab_shorts_un_selected = 2131231162;

    /**
     * The tab pattern does not stay regular. Counting tabs from chat with the rule chat_selected +
     * 2k gives 2131231150 for discover at k = 1 and 2131231156 for novel at k = 4. At k = 5 it
     * gives 2131231158, which is icon_main_tab_release, not the rewards value of 2131231159.
     */
    public static final int icon_main_tab_discover_selected = 2131231150;
    public static final int icon_main_tab_chat_selected = 2131231148;
    public static final int icon_main_tab_my_list_selected = 2131231154;
    public static final int icon_main_tab_mine_selected = 2131231152;
    public static final int icon_main_tab_novel_selected = 2131231156;
    public static final int icon_main_tab_rewards_selected = 2131231159;

    /**
     * icon_auto_un_lock_selected is 2131231054 and icon_auto_un_lock_un_selected is 2131231056,
     * with icon_auto_un_lock_selected2 at 2131231055 between them. In this group the gap between a
     * selected and an unselected partner is 2, not the 1 seen for the tab icons.
     */
    public static final int icon_auto_un_lock_un_selected = 2131231056;
    public static final int icon_auto_un_lock_selected = 2131231054;

    public static final int icon_ai_loading = 2131231039;
    public static final int icon_collection_un_selector = 2131231102;
    public static final int icon_collection_selectored = 2131231101;
    /**
     * The gx_bigimage fields do not follow their numeric suffixes. gx_bigimage10 is 2131230963
     * while gx_bigimage4 is 2131230995. Code that needs the nth image must look up the field for
     * n, for example through an explicit array of these constants, rather than add n to a base
     * value.
     */
    public static final int gx_bigimage10 = 2131230963;
    public static final int gx_bigimage4 = 2131230995;
    public static final int brightness_lower2 = 2131230856;
    public static final int brightness_lower1 = 2131230855;
    public static final int font_add = 2131230959;
    public static final int font_sub = 2131230960;
    public static final int icon_my_wallet = 2131231166;
    public static final int line_spacing_small_select = 2131231264;
    public static final int line_spacing_medium_select = 2131231262;
    public static final int line_spacing_big_select = 2131231260;
    public static final int layer_seekbar_big = 2131231252;

    /**
     * player_pull_move (2131231387) sits between player_point_hit (2131231386) and
     * player_short_video_time (2131231388), which are declared much further down. Keeping related
     * player fields together therefore means searching by name, not by scanning nearby lines.
     */
    public static final int player_pull_move = 2131231387;
    public static final int shape_66000000_10_bg = 2131231464;

    public static final int no_ad = 2131231351;
    public static final int light_mode = 2131231258;
    public static final int night_mode = 2131231349;

    /**
     * Although declared first, shape_ffffff_10dp_top_right holds 2131231537, one more than
     * shape_ffffff_10dp_top_left on the next line. Each field of a similar-looking pair has to be
     * referenced on its own, not derived from its neighbour.
     */
    public static final int shape_ffffff_10dp_top_right = 2131231537;
    public static final int shape_ffffff_10dp_top_left = 2131231536;
    public static final int selector_top_up_list_item = 2131231408;
    public static final int selector_check_in = 2131231397;
    public static final int shape_000000_15_bg = 2131231420;
    public static final int shape_fdf9ee_fce8b6_4_bg = 2131231530;
    public static final int shape_999999_4_bg = 2131231471;
    public static final int shape_80000000_6_bottom_bg = 2131231469;
    public static final int shape_0958cf_22_bg2 = 2131231426;
    public static final int shape_cccccc_4_bg = 2131231479;
    public static final int shape_000000_4_bg = 2131231421;
    public static final int layer_seekbar_hide = 2131231256;
    public static final int icon_delte_success = 2131231107;
    public static final int shape_14ffffff_25_bg = 2131231430;
    public static final int icon_vip_only_bg = 2131231222;
    public static final int icon_ai_input_bg = 2131231038;
    public static final int icon_chat1 = 2131231087;
    public static final int shape_f5f5f5_4_1_bg = 2131231516;
    public static final int shape_99ffffff_4_1_bg = 2131231472;
    public static final int shape_ffffff_4_1_bg = 2131231544;
    public static final int icon_vip_item_un_selected_bg = 2131231221;
    public static final int icon_ai_receive_bg = 2131231040;
    public static final int icon_ai_send_bg = 2131231042;
    public static final int shape_cccccc_22_bg = 2131231477;
    public static final int selector_top_up_vip_list_item = 2131231409;
    public static final int icon_close1 = 2131231088;
    public static final int icon_vip2 = 2131231212;
    public static final int icon_top_up = 2131231206;
    /**
     * The vip rights fields take three consecutive values per numbered group, in the order plain,
     * selected, un_selected. icon_vip_rights1 is 2131231223, icon_vip_rights1_selected 2131231224
     * and icon_vip_rights1_un_selected 2131231225, and icon_vip_rights2 starts at 2131231226.
     * Because the declarations are shuffled, reading the list top to bottom does not reveal this
     * stride of 3.
     */
    public static final int icon_vip_rights2_selected = 2131231227;
    public static final int icon_vip_rights1_selected = 2131231224;
    public static final int icon_vip_rights1_un_selected = 2131231225;
    public static final int icon_vip_rights4_un_selected = 2131231234;
    public static final int icon_vip_rights3_selected = 2131231230;
    public static final int icon_vip_rights3_un_selected = 2131231231;
    public static final int icon_vip_rights2_un_selected = 2131231228;
    /**
     * The four selector_vip_right fields are declared in the order 4, 2, 3, 1. Their values still
     * run from 2131231411 for selector_vip_right1 up to 2131231414 for selector_vip_right4.
     */
    public static final int selector_vip_right4 = 2131231414;
    public static final int selector_vip_state_bg = 2131231415;
    public static final int selector_vip_sub = 2131231416;
    public static final int shape_ffffff_5_bg = 2131231546;
    public static final int shape_cccccc_1_25_bg = 2131231476;
    public static final int shape_ffffff_1_25_bg = 2131231540;
    public static final int icon_more = 2131231164;
    public static final int selector_vip_right2 = 2131231412;
    public static final int selector_vip_right3 = 2131231413;
    public static final int shape_8beb7f_2f99c1_23_bg = 2131231470;
    public static final int selector_vip_right1 = 2131231411;
    public static final int icon_vip_item_selected_bg = 2131231220;
    public static final int icon_coins3 = 2131231098;
    public static final int icon_coins2 = 2131231097;
    public static final int shape_f5f5f5_22_bg = 2131231515;
    public static final int shape_ffffff_20_top_left_top_right = 2131231541;
    public static final int shape_d1d3d4_45_bg = 2131231483;
    public static final int shape_4d569bb8_22_bg = 2131231452;
    public static final int shape_1b1521_281f2a_8_bg = 2131231437;
    public static final int shape_eaebed_10_bg = 2131231491;
    public static final int shape_dash_x_eaeaea = 2131231486;
    public static final int shape_1a131d_221a22_8_bg = 2131231432;
    /**
     * The arrow fields are not evenly paired. icon_arrow_down1 is 2131231049, icon_arrow_down2 is
     * 2131231050, and the unsuffixed icon_arrow_up takes 2131231051. That makes icon_arrow_up1
     * (2131231052) three above icon_arrow_down1, not one.
     */
    public static final int icon_arrow_down1 = 2131231049;
    public static final int shape_31262d_8_bg = 2131231446;
    public static final int icon_vip1 = 2131231211;
    public static final int selector_vip_next = 2131231410;
    public static final int shape_f6f6f6_16_bg = 2131231521;
    public static final int icon_arrow_up2 = 2131231053;
    public static final int icon_arrow_up1 = 2131231052;
    public static final int icon_arrow_down2 = 2131231050;
    public static final int icon_arrow_up = 2131231051;
    public static final int icon_auto_un_lock_un_selected2 = 2131231057;
    public static final int icon_auto_un_lock_selected2 = 2131231055;
    /**
     * s_bi_2 is 2131231393, directly below s_tips_top at 2131231394, which is declared at the top
     * of the class. Fields with adjacent values can lie far apart in this list.
     */
    public static final int s_bi_2 = 2131231393;
    public static final int selector_pause = 2131231403;
    public static final int selector_auto_un_lock = 2131231395;
    public static final int icon_vip_enable = 2131231218;
    public static final int icon_vip_disable = 2131231217;
    /**
     * wd_selector_radio_button (2131231671) lies between wd_dialog_bg (2131231670) and
     * wd_shape_gray_22r (2131231672), both declared a little further down. Together the three wd
     * fields hold three consecutive values.
     */
    public static final int wd_selector_radio_button = 2131231671;
    public static final int shape_e6ffffff_4_0_0_8bg = 2131231488;
    /**
     * gx_bigimage12 through gx_bigimage15 hold 2131230965 to 2131230968, one apart in suffix
     * order. gx_bigimage10 (2131230963) and gx_bigimage11 (2131230964) complete the run but are
     * declared elsewhere.
     */
    public static final int gx_bigimage12 = 2131230965;
    public static final int gx_bigimage13 = 2131230966;
    public static final int gx_bigimage14 = 2131230967;
    public static final int gx_bigimage15 = 2131230968;
    public static final int icon_search = 2131231189;
    public static final int icon_back = 2131231058;
    public static final int icon_setting = 2131231191;
    public static final int layer_seekbar_big_default = 2131231253;
    /**
     * Each line_spacing field is one below its _select partner. line_spacing_small is 2131231263
     * against 2131231264, medium is 2131231261 against 2131231262, and big is 2131231259 against
     * 2131231260.
     */
    public static final int line_spacing_small = 2131231263;
    public static final int line_spacing_medium = 2131231261;
    public static final int line_spacing_big = 2131231259;
    public static final int shape_33ffffff_6_bg = 2131231448;
    public static final int wd_shape_gray_22r = 2131231672;
    public static final int wd_dialog_bg = 2131231670;
    public static final int img_bookinfo = 2131231243;
    public static final int splash_bg_layer = 2131231558;
    public static final int img_bookmark_del = 2131231245;
    public static final int night_mode2 = 2131231350;
    public static final int audiobook_fast = 2131230847;
    public static final int audiobook_exit = 2131230846;
    public static final int layer_seekbar_small = 2131231257;
    public static final int book_read_down = 2131230854;
    public static final int layer_seekbar_big_read1 = 2131231254;
    public static final int layer_seekbar_big_read2 = 2131231255;
    public static final int icon_speed = 2131231198;
    public static final int img_add_bookshel = 2131231242;

    /**
     * audio_close holds 2131230843, the smallest value in the class, and x_shap_15_363636 holds
     * 2131231673, the largest. The span is 830, so a lookup table indexed by id minus 2131230843
     * would need 831 slots, and most of them would match no field.
     */
    public static final int audio_close = 2131230843;
    public static final int audio_layout_pause = 2131230844;
    public static final int audio_layout_player = 2131230845;
    public static final int auto_read_icon = 2131230849;
    public static final int auto_read_progress = 2131230850;
    public static final int auto_read_round_red = 2131230851;
    /**
     * gx_bigimage11 (2131230964) follows gx_bigimage10 (2131230963) by one. From gx_bigimage16 on,
     * the values climb by one per line through gx_bigimage29, until the single-digit gx_bigimage3
     * breaks in.
     */
    public static final int gx_bigimage11 = 2131230964;
    public static final int gx_bigimage16 = 2131230969;
    public static final int gx_bigimage17 = 2131230970;
    public static final int gx_bigimage18 = 2131230971;
    public static final int gx_bigimage19 = 2131230972;
    public static final int gx_bigimage2 = 2131230973;
    public static final int gx_bigimage20 = 2131230974;
    public static final int gx_bigimage21 = 2131230975;
    public static final int gx_bigimage22 = 2131230976;
    public static final int gx_bigimage23 = 2131230977;
    public static final int gx_bigimage24 = 2131230978;
    public static final int gx_bigimage25 = 2131230979;
    public static final int gx_bigimage26 = 2131230980;
    public static final int gx_bigimage27 = 2131230981;
    public static final int gx_bigimage28 = 2131230982;
    public static final int gx_bigimage29 = 2131230983;
    /**
     * gx_bigimage3 is 2131230984, squeezed between gx_bigimage29 (2131230983) and gx_bigimage30
     * (2131230985). As a result, gx_bigimage3 minus gx_bigimage2 (2131230973) is 11, not 1.
     */
    public static final int gx_bigimage3 = 2131230984;
    public static final int gx_bigimage30 = 2131230985;
    public static final int gx_bigimage31 = 2131230986;
    public static final int gx_bigimage32 = 2131230987;
    public static final int gx_bigimage33 = 2131230988;
    public static final int gx_bigimage34 = 2131230989;
    public static final int gx_bigimage35 = 2131230990;
    public static final int gx_bigimage36 = 2131230991;
    public static final int gx_bigimage37 = 2131230992;
    public static final int gx_bigimage38 = 2131230993;
    public static final int gx_bigimage39 = 2131230994;
    /**
     * gx_bigimage40 is 2131230996, between gx_bigimage4 (2131230995) and gx_bigimage5
     * (2131230997). Adding 1 to gx_bigimage4 therefore lands on gx_bigimage40, not gx_bigimage5.
     */
    public static final int gx_bigimage40 = 2131230996;
    public static final int gx_bigimage5 = 2131230997;
    public static final int gx_bigimage6 = 2131230998;
    public static final int gx_bigimage7 = 2131230999;
    public static final int gx_bigimage8 = 2131231000;
    public static final int gx_bigimage9 = 2131231001;
    public static final int icon_ad_loading = 2131231036;
    public static final int icon_app_default_video = 2131231044;
    public static final int icon_app_logo = 2131231046;
    public static final int icon_app_name = 2131231048;
    public static final int icon_back2 = 2131231059;
    public static final int icon_back_hei = 2131231060;
    public static final int icon_bg_back_pay = 2131231063;
    public static final int icon_bg_back_pay2 = 2131231064;
    /**
     * icon_bonus3_1 takes 2131231068 inside the bonus run. icon_bonus1 + 3 is 2131231068, which is
     * icon_bonus3_1, while icon_bonus4 is 2131231069, so index arithmetic over the bonus fields
     * shifts by one after 3.
     */
    public static final int icon_bonus1 = 2131231065;
    public static final int icon_bonus2 = 2131231066;
    public static final int icon_bonus3 = 2131231067;
    public static final int icon_bonus3_1 = 2131231068;
    public static final int icon_bonus4 = 2131231069;
    public static final int icon_bonus5 = 2131231070;
    public static final int icon_bonus6 = 2131231071;
    public static final int icon_bonus7 = 2131231072;
    public static final int icon_bonus8 = 2131231073;
    public static final int icon_book_ai = 2131231074;
    public static final int icon_book_ai2 = 2131231075;
    public static final int icon_book_brightness_higher1 = 2131231076;
    public static final int icon_book_brightness_higher2 = 2131231077;
    public static final int icon_book_directory = 2131231078;
    public static final int icon_book_directory2 = 2131231079;
    public static final int icon_book_first_box = 2131231080;
    public static final int icon_book_logo1 = 2131231081;
    public static final int icon_book_logo2 = 2131231082;
    public static final int icon_book_setting1 = 2131231083;
    public static final int icon_book_setting2 = 2131231084;
    public static final int icon_calendar1 = 2131231085;
    public static final int icon_calendar2 = 2131231086;
    /**
     * icon_close2 through icon_close8 hold 2131231089 to 2131231095. With icon_close1 (2131231088)
     * declared higher up, the eight close fields form one unbroken run.
     */
    public static final int icon_close2 = 2131231089;
    public static final int icon_close3 = 2131231090;
    public static final int icon_close4 = 2131231091;
    public static final int icon_close5 = 2131231092;
    public static final int icon_close6 = 2131231093;
    public static final int icon_close7 = 2131231094;
    public static final int icon_close8 = 2131231095;
    public static final int icon_coins1 = 2131231096;
    public static final int icon_collection_read1 = 2131231099;
    public static final int icon_collection_read2 = 2131231100;
    public static final int icon_comic_def_w = 2131231103;
    public static final int icon_copy = 2131231104;
    public static final int icon_delete = 2131231105;
    public static final int icon_delete1 = 2131231106;
    /**
     * The download fields run 2131231109 to 2131231115 in the order written, with icon_download,
     * spelled as one word, last at 2131231115. Its value differs from icon_down_load (2131231109),
     * so the two spellings are separate entries and cannot stand in for each other.
     */
    public static final int icon_down_load = 2131231109;
    public static final int icon_down_load2 = 2131231110;
    public static final int icon_down_load3 = 2131231111;
    public static final int icon_down_load_pause = 2131231112;
    public static final int icon_down_load_start = 2131231113;
    public static final int icon_down_loaded = 2131231114;
    public static final int icon_download = 2131231115;
    public static final int icon_download_bg1 = 2131231116;
    public static final int icon_download_bg2 = 2131231117;
    public static final int icon_download_bg3 = 2131231118;
    public static final int icon_earn_rewards = 2131231119;
    public static final int icon_edit = 2131231120;
    public static final int icon_edit_record_selected = 2131231121;
    public static final int icon_edit_record_un_selected = 2131231122;
    public static final int icon_error_tips1 = 2131231123;
    public static final int icon_facebook_login_bg2 = 2131231124;
    public static final int icon_facebook_login_bg3 = 2131231125;
    public static final int icon_feed_back = 2131231126;
    public static final int icon_float = 2131231127;
    public static final int icon_game_bg2 = 2131231129;
    public static final int icon_game_dialog_action = 2131231130;
    public static final int icon_game_dialog_bg = 2131231131;
    public static final int icon_game_entry = 2131231133;
    public static final int icon_game_entry_bg = 2131231134;
    public static final int icon_game_point = 2131231135;
    public static final int icon_game_rule_bg = 2131231136;
    public static final int icon_google_login_bg = 2131231139;
    public static final int icon_handle_left1 = 2131231140;
    public static final int icon_handle_right1 = 2131231141;
    public static final int icon_into_audio = 2131231144;
    public static final int icon_load_err = 2131231145;
    public static final int icon_lock1 = 2131231146;
    public static final int icon_login_google = 2131231147;
    public static final int icon_main_tab_release = 2131231158;
    public static final int icon_main_tab_shorts_selected = 2131231161;
    public static final int icon_menu = 2131231163;
    public static final int icon_my_list = 2131231165;
    public static final int icon_net_error = 2131231167;
    public static final int icon_no_content2 = 2131231169;
    public static final int icon_player_pause = 2131231170;
    public static final int icon_player_pause2 = 2131231171;
    public static final int icon_popular1 = 2131231173;
    public static final int icon_popular2 = 2131231174;
    public static final int icon_read_buy_bg1 = 2131231176;
    public static final int icon_read_buy_bg2 = 2131231177;
    public static final int icon_read_buy_bg3 = 2131231178;
    public static final int icon_read_item_bg1 = 2131231179;
    public static final int icon_read_item_bg2 = 2131231180;
    public static final int icon_record = 2131231181;
    public static final int icon_right2 = 2131231185;
    public static final int icon_right3 = 2131231186;
    public static final int icon_score_selected = 2131231187;
    public static final int icon_score_un_selected = 2131231188;
    public static final int icon_search1 = 2131231190;
    public static final int icon_share = 2131231192;
    public static final int icon_share_read_1 = 2131231193;
    public static final int icon_sound_close = 2131231196;
    public static final int icon_sound_open = 2131231197;
    /**
     * The suo fields hold 2131231199 to 2131231203, with the unsuffixed icon_suo first. For k from
     * 2 to 5, icon_suo plus (k - 1) equals icon_suo followed by k; for example, icon_suo4 is
     * 2131231199 + 3 = 2131231202.
     */
    public static final int icon_suo = 2131231199;
    public static final int icon_suo2 = 2131231200;
    public static final int icon_suo3 = 2131231201;
    public static final int icon_suo4 = 2131231202;
    public static final int icon_suo5 = 2131231203;
    public static final int icon_time1 = 2131231204;
    public static final int icon_update_bg = 2131231207;
    public static final int icon_update_bg2 = 2131231208;
    public static final int icon_video_logo1 = 2131231209;
    public static final int icon_video_logo2 = 2131231210;
    /**
     * icon_vip3 through icon_vip6 hold 2131231213 to 2131231216. With icon_vip1 (2131231211) and
     * icon_vip2 (2131231212) declared in other places, these six consecutive values are spread
     * over three spots in the file.
     */
    public static final int icon_vip3 = 2131231213;
    public static final int icon_vip4 = 2131231214;
    public static final int icon_vip5 = 2131231215;
    public static final int icon_vip6 = 2131231216;
    public static final int icon_vip_head_bg = 2131231219;
    public static final int icon_vip_rights1 = 2131231223;
    public static final int icon_vip_rights2 = 2131231226;
    public static final int icon_vip_rights3 = 2131231229;
    public static final int icon_vip_rights4 = 2131231232;
    public static final int icon_vip_rights4_selected = 2131231233;
    public static final int icon_zhu_xiao_activity_log = 2131231235;
    public static final int icon_zhu_xiao_balance = 2131231236;
    public static final int icon_zhu_xiao_heads_up = 2131231237;
    public static final int icon_zhu_xiao_info = 2131231238;
    public static final int icon_zhu_xiao_person = 2131231239;
    public static final int icon_zhu_xiao_vip = 2131231240;
    public static final int img_bookmark_add = 2131231244;
    public static final int img_bookshare = 2131231246;
    public static final int img_del_bookshel = 2131231247;
    public static final int ivon_vip_bg = 2131231250;
    /**
     * loading is 2131231265 and loading0 is 2131231266, so loadingN equals loading + N + 1 for N
     * from 0 to 4. For example, loading4 is 2131231265 + 5 = 2131231270.
     */
    public static final int loading = 2131231265;
    public static final int loading0 = 2131231266;
    public static final int loading1 = 2131231267;
    public static final int loading2 = 2131231268;
    public static final int loading3 = 2131231269;
    public static final int loading4 = 2131231270;
    public static final int loading_read = 2131231271;
    public static final int loading_video = 2131231272;
    /**
     * The seven main_tab fields hold consecutive values in the order declared, from main_tab_chat
     * at 2131231285 to main_tab_shorts at 2131231291. They are separate from the icon_main_tab
     * fields and share no values with them.
     */
    public static final int main_tab_chat = 2131231285;
    public static final int main_tab_discover = 2131231286;
    public static final int main_tab_mine = 2131231287;
    public static final int main_tab_my_list = 2131231288;
    public static final int main_tab_novel = 2131231289;
    public static final int main_tab_rewards = 2131231290;
    public static final int main_tab_shorts = 2131231291;
    public static final int player_left_move = 2131231385;
    public static final int player_point_hit = 2131231386;
    public static final int player_short_video_time = 2131231388;
    public static final int player_thumb_view = 2131231389;
    public static final int player_up_move = 2131231390;
    public static final int player_video_seek_bar = 2131231391;
    public static final int reward_icon = 2131231392;
    public static final int selector_auto_un_lock_2 = 2131231396;
    public static final int selector_collection = 2131231398;
    public static final int selector_down_load_state = 2131231399;
    public static final int selector_down_load_state2 = 2131231400;
    public static final int selector_edit_record = 2131231401;
    public static final int selector_score_right = 2131231405;
    public static final int selector_sound = 2131231406;
    public static final int selector_submit = 2131231407;
    public static final int shape_000000_10_1a_alph_bg = 2131231418;
    public static final int shape_000000_10_66_alph_bg = 2131231419;
    public static final int shape_000000_66000000_10_bg = 2131231422;
    public static final int shape_000000_66000000_6_bg = 2131231423;
    public static final int shape_000000_80000000_bg = 2131231424;
    public static final int shape_076082_10b07b_10_bg = 2131231425;
    public static final int shape_10ffffff_4_bg = 2131231427;
    public static final int shape_14fff3f9_24_bg = 2131231428;
    public static final int shape_14ffffff_19 = 2131231429;
    public static final int shape_14ffffff_8_bg = 2131231431;
    public static final int shape_1b1521_281f2a_0_bg = 2131231433;
    public static final int shape_1b1521_281f2a_20_bg = 2131231434;
    public static final int shape_1b1521_281f2a_22_bg = 2131231435;
    public static final int shape_1b1521_281f2a_4_bg = 2131231436;
    public static final int shape_201821_4_bg = 2131231438;
    public static final int shape_201922_10_bg = 2131231439;
    public static final int shape_221a1f_20_bg = 2131231440;
    public static final int shape_221a1f_8_bg = 2131231441;
    public static final int shape_231a23_18_bg = 2131231442;
    public static final int shape_231a23_24_bg = 2131231443;
    public static final int shape_2d2932_8_bg = 2131231444;
    public static final int shape_2fbd36_6_bg = 2131231445;
    public static final int shape_3d3d3d_0_0_8_8_bg = 2131231449;
    public static final int shape_4082fa_4082fa_18_bg = 2131231450;
    public static final int shape_4082fa_4082fa_30_bg = 2131231451;
    public static final int shape_569bb8_10_bg = 2131231453;
    public static final int shape_569bb8_14_bg = 2131231454;
    public static final int shape_569bb8_16_bg = 2131231455;
    public static final int shape_569bb8_22_1_bg = 2131231456;
    public static final int shape_569bb8_22_9_bg = 2131231457;
    public static final int shape_569bb8_22_bg = 2131231458;
    public static final int shape_569bb8_4_bg = 2131231459;
    public static final int shape_569bb8_6_bg = 2131231460;
    public static final int shape_5d3209_15_bg = 2131231461;
    public static final int shape_5e43f1_0_100_16_100_bg = 2131231462;
    public static final int shape_66000000_000000_10_bg = 2131231463;
    public static final int shape_66000000_45_bg = 2131231465;
    public static final int shape_6e354a_100_bg = 2131231466;
    public static final int shape_80000000_10_bottom_bg = 2131231467;
    public static final int shape_80000000_4_bg = 2131231468;
    public static final int shape_99ffffff_4_bg = 2131231473;
    public static final int shape_ai_input_bg = 2131231474;
    public static final int shape_btn_20r = 2131231475;
    public static final int shape_cccccc_22_bg2 = 2131231478;
    public static final int shape_cursor = 2131231480;
    public static final int shape_cursor_00000000 = 2131231481;
    public static final int shape_cursor_ai = 2131231482;
    public static final int shape_d8d3bf_15_bg = 2131231484;
    public static final int shape_d9d9d9_10_bg = 2131231485;
    public static final int shape_dash_y_eaeaea = 2131231487;
    public static final int shape_e8e8e8_6_bg = 2131231489;
    public static final int shape_e9e9eb_22_1_bg = 2131231490;
    public static final int shape_ececec_14_bg = 2131231492;
    public static final int shape_ececec_16_bg = 2131231493;
    public static final int shape_eff5f9_15_bg = 2131231494;
    public static final int shape_f00a7a_1l_22_bg = 2131231496;
    public static final int shape_f00a7a_22_bg = 2131231497;
    public static final int shape_f00a7a_24_bg = 2131231498;
    public static final int shape_f00a7a_25_bg = 2131231499;
    public static final int shape_f00a7a_4_bg = 2131231500;
    /**
     * shape_f00a7a_8_bg (2131231501) and shape_f00a7a_8_bg2 (2131231502) differ only by a suffix
     * but are distinct values. Swapping one name for the other changes which entry a caller gets
     * without any compile error.
     */
    public static final int shape_f00a7a_8_bg2 = 2131231502;
    public static final int shape_f00a7a_all_22_bg = 2131231503;
    public static final int shape_f00a7a_all_45_bg = 2131231504;
    public static final int shape_f00a7a_ee3980_cf0060_25_bg = 2131231505;
    public static final int shape_f00a7a_f00a7a_18_bg = 2131231506;
    public static final int shape_f00a7a_ffffff_15_bg = 2131231507;
    public static final int shape_f10f7d_fb8fae_24_bg = 2131231508;
    public static final int shape_f1f7f9_569bb8_10_bg = 2131231511;
    public static final int shape_f3f3f3_4_bg = 2131231512;
    public static final int shape_f3f3f3_5_bg = 2131231513;
    public static final int shape_f4f4f4_15_bg = 2131231514;
    public static final int shape_f5f5f5_6_bg = 2131231517;
    public static final int shape_f61c73_f3327d_f95694_4_bg = 2131231518;
    public static final int shape_f61c73_f3327d_f95694_6_bg = 2131231519;
    public static final int shape_f6f7f9_10_bg = 2131231522;
    public static final int shape_f7f7f7_10dp_top_left = 2131231523;
    public static final int shape_f7f7f7_10dp_top_right = 2131231524;
    public static final int shape_f8f8f8_20_bg = 2131231525;
    public static final int shape_fa70a4_ee3980_f00a7a_18_bg = 2131231526;
    public static final int shape_fbfbfd_10_bg = 2131231527;
    public static final int shape_fceabd_f8de9c_24_bg = 2131231528;
    public static final int shape_fdf7e8_fce9b9_15_bg = 2131231529;
    public static final int shape_ff493f_10_bg = 2131231531;
    public static final int shape_fff7e8_ffffff_8_bg = 2131231532;
    public static final int shape_ffffff_10_bg = 2131231533;
    public static final int shape_ffffff_10_bottom_left_bottom_right = 2131231534;
    public static final int shape_ffffff_10_top_left_top_right = 2131231535;
    public static final int shape_ffffff_15_bg = 2131231538;
    public static final int shape_ffffff_16_bg = 2131231539;
    public static final int shape_ffffff_26_bg = 2131231542;
    public static final int shape_ffffff_30_bg = 2131231543;
    public static final int shape_ffffff_4_bg = 2131231545;
    /**
     * The four shape_point fields hold 2131231547 to 2131231550 in the order written. That makes
     * shape_point_red_f53f3f one above shape_point_red, a separate value despite the shared
     * prefix.
     */
    public static final int shape_point_d1d3d4 = 2131231547;
    public static final int shape_point_ffffff = 2131231548;
    public static final int shape_point_red = 2131231549;
    public static final int shape_point_red_f53f3f = 2131231550;
    public static final int shape_progressbar_bg = 2131231551;
    public static final int shape_progressbar_progress = 2131231552;
    public static final int shape_seekbar_thumb = 2131231553;
    public static final int shape_setting_dialog_font_bg_pressed = 2131231554;
    public static final int shape_setting_dialog_font_bg_unpressed = 2131231555;
    public static final int shape_up_coming_bg = 2131231556;
    public static final int slider_icon = 2131231557;
    /**
     * The superplayer values are not contiguous: 2131231562, 2131231564, 2131231566, 2131231573
     * and 2131231609. No field here holds 2131231563, so a number built by arithmetic may match no
     * constant at all.
     */
    public static final int superplayer_btn_back_gray = 2131231562;
    public static final int superplayer_cache_list_empty = 2131231564;
    public static final int superplayer_content_bg = 2131231566;
    public static final int superplayer_ic_back = 2131231573;
    public static final int superplayer_shape_btn_vod_known = 2131231609;
    /**
     * x_shap_15_363636 is the largest value, 2131231673, only 16251974 below Integer.MAX_VALUE
     * (2147483647). Int arithmetic on these ids beyond that margin wraps silently to a negative
     * number.
     */
    public static final int x_shap_15_363636 = 2131231673;

    /**
     * The private constructor blocks new R$drawable() from any other class, and the class itself
     * never calls it. Reading one of these constant fields is resolved to its value at compile
     * time, so it does not trigger initialization of this class.
     */
    private R$drawable() {}
}
