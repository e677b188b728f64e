/*
 * Holds integer IDs for color resources, all in the 0x7f06 range, as compile-time constants in a
 * class that cannot be instantiated. Each value names a resource, not a color: it has to be
 * resolved through the platform's resources to get the actual ARGB value, and passing the raw ID
 * where a color int is expected just uses the ID's bits as that color.
 */
package tv.alneto.alneto;

public final class R$color {
    /**
     * black is 0x7f060023, that is package 0x7f, type 0x06, entry 0x0023; entries rise down the
     * file.
     */
    public static final int black = 0x7f060023;
    public static final int black_3 = 0x7f060024;
    public static final int black_3f = 0x7f060025;
    public static final int black_4d = 0x7f060026;
    public static final int black_6 = 0x7f060027;
    public static final int black_7 = 0x7f060028;
    /**
     * Names such as cache_empty_text_colo must be used exactly as written; a reference spelled any
     * other way fails to compile rather than falling back to another color.
     */
    public static final int cache_empty_text_colo = 0x7f060036;
    public static final int cache_list_item_quality_bg = 0x7f060037;
    public static final int cache_status_caching = 0x7f060038;
    public static final int cache_status_finish = 0x7f060039;
    public static final int cache_status_pause = 0x7f06003a;
    public static final int cache_status_text_color = 0x7f06003b;
    public static final int colorAccent = 0x7f060042;
    public static final int colorPrimary = 0x7f060043;
    public static final int colorPrimaryDark = 0x7f060044;
    public static final int colorTransparent = 0x7f060045;
    /**
     * The hex digits in a color_ name are part of the identifier only; the constant's value is the
     * resource ID, so color_000000 holds 0x7f060046, not zero.
     */
    public static final int color_000000 = 0x7f060046;
    /**
     * color_00000000 and color_000000 are different resources with different IDs, 0x7f060047 and
     * 0x7f060046, even though their names share digits.
     */
    public static final int color_00000000 = 0x7f060047;
    public static final int color_0065FF = 0x7f060048;
    public static final int color_181818 = 0x7f060049;
    public static final int color_1C64FD = 0x7f06004a;
    public static final int color_212224 = 0x7f06004b;
    public static final int color_222222 = 0x7f06004c;
    public static final int color_231F20 = 0x7f06004d;
    public static final int color_252525 = 0x7f06004e;
    public static final int color_262626 = 0x7f06004f;
    public static final int color_31ABFF = 0x7f060050;
    public static final int color_323232 = 0x7f060051;
    public static final int color_333333 = 0x7f060052;
    public static final int color_3FCF56 = 0x7f060053;
    public static final int color_43B58D = 0x7f060054;
    public static final int color_4dFFFFFF = 0x7f060055;
    public static final int color_535050 = 0x7f060056;
    public static final int color_5d3209 = 0x7f060057;
    public static final int color_636161 = 0x7f060058;
    public static final int color_65686F = 0x7f060059;
    public static final int color_666666 = 0x7f06005a;
    public static final int color_80000000 = 0x7f06005b;
    public static final int color_80999999 = 0x7f06005c;
    public static final int color_838383 = 0x7f06005d;
    public static final int color_8D8A8C = 0x7f06005e;
    public static final int color_929292 = 0x7f06005f;
    public static final int color_979797 = 0x7f060060;
    public static final int color_999999 = 0x7f060061;
    public static final int color_99ffffff = 0x7f060062;
    public static final int color_9E9E9E = 0x7f060063;
    public static final int color_A1A1A1 = 0x7f060064;
    public static final int color_A8A8B6 = 0x7f060065;
    public static final int color_AA444B = 0x7f060066;
    public static final int color_B8CFF3 = 0x7f060067;
    public static final int color_C9C5B2 = 0x7f060068;
    public static final int color_CCCCCC = 0x7f060069;
    public static final int color_CD253C = 0x7f06006a;
    public static final int color_D8D3BF = 0x7f06006b;
    public static final int color_E1E1E1 = 0x7f06006c;
    public static final int color_EDEDED = 0x7f06006d;
    public static final int color_EEF5FF = 0x7f06006e;
    public static final int color_F00A7A = 0x7f06006f;
    public static final int color_F21D52 = 0x7f060070;
    public static final int color_F21E4E = 0x7f060071;
    public static final int color_F295A2 = 0x7f060072;
    public static final int color_F3F3F3 = 0x7f060073;
    /**
     * color_F62540 and color_F62640 differ by one name character and map to separate IDs,
     * 0x7f060074 and 0x7f060075.
     */
    public static final int color_F62540 = 0x7f060074;
    public static final int color_F62640 = 0x7f060075;
    /**
     * Case in the name matters: color_F6F6f6 is spelled with a lowercase final f and must be
     * referenced that way.
     */
    public static final int color_F6F6f6 = 0x7f060076;
    public static final int color_F88B18 = 0x7f060077;
    public static final int color_F8E3C0 = 0x7f060078;
    public static final int color_F9F9F9 = 0x7f060079;
    public static final int color_FCE8B7 = 0x7f06007a;
    public static final int color_FD2637 = 0x7f06007b;
    public static final int color_FD8417 = 0x7f06007c;
    public static final int color_FE4760 = 0x7f06007d;
    public static final int color_FE8B22 = 0x7f06007e;
    public static final int color_FEABB2 = 0x7f06007f;
    public static final int color_FEC9CD = 0x7f060080;
    public static final int color_FEFBF5 = 0x7f060081;
    public static final int color_FF0C3D = 0x7f060082;
    public static final int color_FF2946 = 0x7f060083;
    public static final int color_FF2E1A = 0x7f060084;
    public static final int color_FF3158 = 0x7f060085;
    public static final int color_FF455F = 0x7f060086;
    public static final int color_FF4B4B = 0x7f060087;
    /**
     * color_FF4B4B, color_FF4B4C and color_FF4B4D are three separate constants with consecutive
     * IDs 0x7f060087 to 0x7f060089, so picking the wrong one changes which resource is loaded.
     */
    public static final int color_FF4B4C = 0x7f060088;
    public static final int color_FF4B4D = 0x7f060089;
    public static final int color_FF4F4D = 0x7f06008a;
    public static final int color_FF536F = 0x7f06008b;
    public static final int color_FF7C8F = 0x7f06008c;
    public static final int color_FFB4BE = 0x7f06008d;
    public static final int color_FFCEB7 = 0x7f06008e;
    public static final int color_FFEAE9 = 0x7f06008f;
    public static final int color_FFFFFF = 0x7f060090;
    public static final int color_FFdF8D = 0x7f060091;
    public static final int color_b3FFFFFF = 0x7f060092;
    public static final int color_fbdc95 = 0x7f060093;
    /**
     * feed_page_bg at 0x7f0600f5 follows color_fbdc95 at 0x7f060093, a jump of 0x62 entries, so
     * IDs are not contiguous and must not be computed from one another.
     */
    public static final int feed_page_bg = 0x7f0600f5;
    public static final int gray_9 = 0x7f0600f8;
    public static final int gray_b0 = 0x7f0600f9;
    public static final int graybg = 0x7f0600fa;
    public static final int grayline = 0x7f0600fb;
    public static final int lightgray3 = 0x7f060100;
    public static final int liji_material_016c40 = 0x7f060101;
    /**
     * maincolor jumps from 0x7f060101 to 0x7f060251, a gap of 0x150 entries, the widest in this
     * class.
     */
    public static final int maincolor = 0x7f060251;
    public static final int read_bg_1 = 0x7f06032f;
    public static final int read_bg_2 = 0x7f060330;
    public static final int read_bg_default = 0x7f060331;
    public static final int read_dialog_bg = 0x7f060332;
    public static final int read_font_1 = 0x7f060333;
    public static final int read_font_2 = 0x7f060334;
    public static final int read_font_default = 0x7f060335;
    public static final int red = 0x7f060336;
    /**
     * The selector_ entries share the color type and ID range of the plain colors, 0x7f06033d to
     * 0x7f060348; at the Java level they are plain ints like the rest.
     */
    public static final int selector_check_in = 0x7f06033d;
    public static final int selector_home_select = 0x7f06033e;
    public static final int selector_main_tab = 0x7f06033f;
    public static final int selector_tag_select = 0x7f060340;
    public static final int selector_text_color_focus = 0x7f060341;
    public static final int selector_text_color_guan_zhu = 0x7f060342;
    public static final int selector_text_color_guan_zhu2 = 0x7f060343;
    public static final int selector_text_color_home_tab = 0x7f060344;
    public static final int selector_text_color_main_tab = 0x7f060345;
    public static final int selector_vip_action_state = 0x7f060346;
    public static final int selector_vip_sub_title_state = 0x7f060347;
    public static final int selector_vip_title_state = 0x7f060348;
    /**
     * The superplayer_ constants are not consecutive: 0x7f06034c, 0x7f06034f, 0x7f060356 and
     * 0x7f060359.
     */
    public static final int superplayer_black = 0x7f06034c;
    public static final int superplayer_color_gray = 0x7f06034f;
    public static final int superplayer_transparent = 0x7f060356;
    public static final int superplayer_white = 0x7f060359;
    /**
     * white at 0x7f06037e is the highest ID here; it is distinct from color_FFFFFF at 0x7f060090,
     * so the two are looked up as separate resources.
     */
    public static final int white = 0x7f06037e;

    private R$color() {
    }
}
