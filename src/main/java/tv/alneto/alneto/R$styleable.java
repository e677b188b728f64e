/*
 * Groups attribute resource IDs for each custom view into an array, followed by index constants
 * that give each attribute's position in that array. A view passes the array when reading its
 * styled XML attributes and then reads each value back with the matching index constant. An array
 * and its index constants must therefore change together.
 */
package tv.alneto.alneto;

public final class R$styleable {
    /**
     * In each array the IDs are in ascending order, and the index constants follow that order; for
     * example, BaseScrollPickerView_spv_orientation is 4, so it reads the fifth entry, 2130969798.
     */
    public static final int[] BaseScrollPickerView = {2130969790, 2130969791, 2130969792, 2130969794, 2130969798, 2130969800};
    public static final int BaseScrollPickerView_spv_center_item_background = 0;
    public static final int BaseScrollPickerView_spv_center_item_position = 1;
    public static final int BaseScrollPickerView_spv_disallow_intercept_touch = 2;
    public static final int BaseScrollPickerView_spv_is_circulation = 3;
    public static final int BaseScrollPickerView_spv_orientation = 4;
    public static final int BaseScrollPickerView_spv_visible_item_count = 5;
    /**
     * The array has five entries, and indices 0 to 4 cover every slot, so a lookup with any other
     * index falls outside the array.
     */
    public static final int[] CircleImageView = {2130968833, 2130968834, 2130968835, 2130968836, 2130968837};
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleImageView_civ_fill_color = 4;
    public static final int[] DragSeekBar = {2130968745, 2130968746, 2130968747, 2130968766, 2130968767, 2130969484, 2130969640, 2130969641};
    public static final int DragSeekBar_btn_bg_color = 0;
    public static final int DragSeekBar_btn_color = 1;
    public static final int DragSeekBar_btn_height = 2;
    public static final int DragSeekBar_cache_color = 3;
    public static final int DragSeekBar_cache_height = 4;
    public static final int DragSeekBar_max_progress = 5;
    public static final int DragSeekBar_progress_color = 6;
    public static final int DragSeekBar_progress_height = 7;
    /**
     * The mh-prefixed and srl-prefixed attribute sets share one array, with the five mh entries at
     * indices 0 to 4 and the five srl entries at 5 to 9.
     */
    public static final int[] MaterialHeader = {2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969846, 2130969848, 2130969849, 2130969850, 2130969851};
    public static final int MaterialHeader_mhPrimaryColor = 0;
    public static final int MaterialHeader_mhScrollableWhenRefreshing = 1;
    public static final int MaterialHeader_mhShadowColor = 2;
    public static final int MaterialHeader_mhShadowRadius = 3;
    public static final int MaterialHeader_mhShowBezierWave = 4;
    public static final int MaterialHeader_srlPrimaryColor = 5;
    public static final int MaterialHeader_srlScrollableWhenRefreshing = 6;
    public static final int MaterialHeader_srlShadowColor = 7;
    public static final int MaterialHeader_srlShadowRadius = 8;
    public static final int MaterialHeader_srlShowBezierWave = 9;
    /**
     * This array and the next each hold one ID, so the only index for either is 0; they differ in
     * the attribute ID they hold and in the name of their index constant.
     */
    public static final int[] MaxHeightRecyclerView = {2130969476};
    public static final int MaxHeightRecyclerView_maxHeight = 0;
    public static final int[] MaxHeightScrollView = {2130969477};
    public static final int MaxHeightScrollView_maxHeight2 = 0;
    /**
     * The array has seven entries, read with indices 0 to 6 in the same order as the IDs.
     */
    public static final int[] RingProgressView = {2130968969, 2130969481, 2130969674, 2130969675, 2130969676, 2130969986, 2130970004};
    public static final int RingProgressView_currentProgress = 0;
    public static final int RingProgressView_maxProgress = 1;
    public static final int RingProgressView_ringColor = 2;
    public static final int RingProgressView_ringProgressColor = 3;
    public static final int RingProgressView_ringWidth = 4;
    public static final int RingProgressView_textColor = 5;
    public static final int RingProgressView_textSize = 6;
    /**
     * This is the largest array here, with twelve entries read by indices 0 through 11.
     */
    public static final int[] SplitEditText = {2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729};
    public static final int SplitEditText_setBorderColor = 0;
    public static final int SplitEditText_setBorderCornerRadius = 1;
    public static final int SplitEditText_setBorderSpacing = 2;
    public static final int SplitEditText_setBorderStyle = 3;
    public static final int SplitEditText_setBoxBackgroundColor = 4;
    public static final int SplitEditText_setCipherMask = 5;
    public static final int SplitEditText_setFakeBoldText = 6;
    public static final int SplitEditText_setFocusBorderColor = 7;
    public static final int SplitEditText_setInputBorderColor = 8;
    public static final int SplitEditText_setMaxLength = 9;
    public static final int SplitEditText_setStrokeWidth = 10;
    public static final int SplitEditText_setTextStyle = 11;
    /**
     * It uses spv_-prefixed attributes like BaseScrollPickerView but with different IDs, so the
     * two arrays interleave without overlapping: 2130969789 sits here while 2130969790 opens
     * BaseScrollPickerView.
     */
    public static final int[] StringScrollPicker = {2130969789, 2130969793, 2130969795, 2130969796, 2130969797, 2130969799};
    public static final int StringScrollPicker_spv_alignment = 0;
    public static final int StringScrollPicker_spv_end_color = 1;
    public static final int StringScrollPicker_spv_max_line_width = 2;
    public static final int StringScrollPicker_spv_max_text_size = 3;
    public static final int StringScrollPicker_spv_min_text_size = 4;
    public static final int StringScrollPicker_spv_start_color = 5;

    /**
     * The private constructor blocks instantiation, so access goes only through the static
     * members.
     */
    private R$styleable() {
    }
}
