/*
 * Holds integer IDs for attribute resources, each sharing the 0x7f04 prefix that marks this
 * resource type, as static final constants in a class with a private constructor. Because the
 * constants are compile-time values, Java copies them into every class that reads them, so a
 * changed ID only takes effect where callers are recompiled.
 */
package tv.alneto.alneto;

public final class R$attr {
    /**
     * The constants rise in entry number but skip values, so an ID cannot be derived from a
     * neighbour: btn_height is 0x7f0400ab, yet the next one, cache_color, is 0x7f0400be rather
     * than 0x7f0400ac.
     */
    public static final int btn_bg_color = 0x7f0400a9;
    public static final int btn_color = 0x7f0400aa;
    public static final int btn_height = 0x7f0400ab;
    public static final int cache_color = 0x7f0400be;
    public static final int cache_height = 0x7f0400bf;
    public static final int civ_border_color = 0x7f040101;
    public static final int civ_border_overlay = 0x7f040102;
    public static final int civ_border_width = 0x7f040103;
    /**
     * civ_fill_color is 0x7f040105 while civ_border_width is 0x7f040103, another gap; look IDs up
     * by name rather than by offset.
     */
    public static final int civ_fill_color = 0x7f040105;
    public static final int currentProgress = 0x7f040189;
    public static final int maxHeight = 0x7f040384;
    /**
     * maxHeight and maxHeight2 are separate attributes with adjacent IDs 0x7f040384 and
     * 0x7f040385; likewise maxProgress and max_progress are distinct constants, so using one does
     * not refer to the other.
     */
    public static final int maxHeight2 = 0x7f040385;
    public static final int maxProgress = 0x7f040389;
    public static final int max_progress = 0x7f04038c;
    public static final int mhPrimaryColor = 0x7f040392;
    public static final int mhScrollableWhenRefreshing = 0x7f040393;
    public static final int mhShadowColor = 0x7f040394;
    public static final int mhShadowRadius = 0x7f040395;
    public static final int mhShowBezierWave = 0x7f040396;
    public static final int progress_color = 0x7f040428;
    public static final int progress_height = 0x7f040429;
    public static final int ringColor = 0x7f04044a;
    public static final int ringProgressColor = 0x7f04044b;
    public static final int ringWidth = 0x7f04044c;
    public static final int setBorderColor = 0x7f040476;
    public static final int setBorderCornerRadius = 0x7f040477;
    public static final int setBorderSpacing = 0x7f040478;
    public static final int setBorderStyle = 0x7f040479;
    public static final int setBoxBackgroundColor = 0x7f04047a;
    public static final int setCipherMask = 0x7f04047b;
    public static final int setFakeBoldText = 0x7f04047c;
    public static final int setFocusBorderColor = 0x7f04047d;
    public static final int setInputBorderColor = 0x7f04047e;
    public static final int setMaxLength = 0x7f04047f;
    public static final int setStrokeWidth = 0x7f040480;
    public static final int setTextStyle = 0x7f040481;
    public static final int spv_alignment = 0x7f0404bd;
    public static final int spv_center_item_background = 0x7f0404be;
    public static final int spv_center_item_position = 0x7f0404bf;
    public static final int spv_disallow_intercept_touch = 0x7f0404c0;
    public static final int spv_end_color = 0x7f0404c1;
    public static final int spv_is_circulation = 0x7f0404c2;
    public static final int spv_max_line_width = 0x7f0404c3;
    public static final int spv_max_text_size = 0x7f0404c4;
    public static final int spv_min_text_size = 0x7f0404c5;
    public static final int spv_orientation = 0x7f0404c6;
    public static final int spv_start_color = 0x7f0404c7;
    public static final int spv_visible_item_count = 0x7f0404c8;
    /**
     * The srl and mh groups list the same five suffixes under different IDs, e.g. srlPrimaryColor
     * 0x7f0404f6 versus mhPrimaryColor 0x7f040392, so one group cannot stand in for the other.
     */
    public static final int srlPrimaryColor = 0x7f0404f6;
    public static final int srlScrollableWhenRefreshing = 0x7f0404f8;
    public static final int srlShadowColor = 0x7f0404f9;
    public static final int srlShadowRadius = 0x7f0404fa;
    public static final int srlShowBezierWave = 0x7f0404fb;
    public static final int textColor = 0x7f040582;
    public static final int textSize = 0x7f040594;

    private R$attr() {
    }
}
