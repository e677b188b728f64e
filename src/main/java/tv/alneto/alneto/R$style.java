/*
 * Maps each style and theme name to a fixed integer resource ID, which code passes to platform
 * calls such as applying a theme or a dialog style instead of the name. Because the fields are
 * static final ints with constant values, Java inlines them at each use.
 */
package tv.alneto.alneto;

public final class R$style {
    public static final int AppTheme = 2131951629;
    public static final int AppTheme_NoActionBar = 2131951630;
    public static final int BottomAnimation = 2131951910;
    public static final int MyLoadingStyle = 2131951963;
    public static final int RoundStyle10 = 2131951981;
    public static final int RoundStyle12 = 2131951982;
    public static final int RoundStyle4 = 2131951983;
    public static final int RoundStyle5_0 = 2131951984;
    public static final int RoundStyle6 = 2131951985;
    public static final int RoundStyle8 = 2131951986;
    public static final int SplashTheme = 2131952058;
    public static final int ToolBar_Title = 2131952404;
    public static final int Toolbar_SubTitle = 2131952406;
    public static final int TranslateAnimation = 2131952408;
    public static final int WDFullHeightDialog = 2131952409;
    public static final int circleImageStyle = 2131952782;
    public static final int default_animation = 2131952792;
    public static final int dialogWindowAnim = 2131952793;
    public static final int dialog_animation = 2131952794;
    public static final int mDialogStyle = 2131952795;
    public static final int progress_dialog = 2131952798;
    public static final int setting_dialog = 2131952799;
    public static final int text_style = 2131952802;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * holder of constants.
     */
    private R$style() {
    }
}
