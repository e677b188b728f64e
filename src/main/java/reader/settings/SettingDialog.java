/*
 * Builds the reading settings panel, a full-width dialog anchored to the bottom of a ReadActivity
 * screen. It has controls for font size, background theme, page-turn mode and screen brightness.
 * onCreate inflates the layout, initViews binds the views and the brightness listener, and the
 * current values are then read from the ReadSettings singleton before refreshStyle paints the
 * panel. Clicks go through onClick to the font, theme and mode methods. Each writes the new value
 * to ReadSettings, updates the reader page or the activity, and repaints. The fields pageMode,
 * theme and fontSize mirror the stored settings so that repeated picks of the same value can be
 * skipped.
 */
package reader.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import tv.alneto.alneto.R;

import app.chapter.ChapterManager;
import app.chapter.ReadSettings;

import app.util2.ScreenBrightness;

import tv.alneto.alneto.activity.read.ReadActivity;
import tv.alneto.alneto.activity.read.page.PageMode;
import tv.alneto.alneto.activity.read.page.ReadPageTheme;
import tv.alneto.alneto.activity.read.page.ReadPageView;
import tv.alneto.alneto.base.utils.MyShape;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.Book;

/**
 * Itself is the click listener for the seven buttons bound in initViews, so every button click
 * lands in onClick.
 */
public class SettingDialog extends Dialog implements View.OnClickListener {

    /**
     * Mirrors the stored page mode; setPageMode compares against it to skip re-applying the mode
     * already shown.
     */
    public PageMode pageMode;
    /**
     * Mirrors the stored theme and selects the branch refreshStyle paints; a null value throws in
     * that switch and is only logged.
     */
    public ReadPageTheme theme;
    TextView coverModeText, scrollModeText;
    View themeButton2, themeButton1, themeButton0;
    TextView decreaseButton, fontSizeValue, increaseButton;
    TextView labelFont, labelSpacing, labelLine, labelBrightness;
    ImageView leftIcon, rightIcon;
    AppCompatSeekBar brightnessBar;
    View panel;
    /**
     * Set only by the Book constructor; the theme, mode, brightness and styling code all reach the
     * reader through it.
     */
    private ReadActivity readActivity;
    private ReadSettings config;
    /**
     * Assigned as the last step of onCreate, so the font and page-mode handlers work only after
     * onCreate has run to the end.
     */
    private ReadPageView pageController;
    /**
     * Current font size, seeded from ReadSettings in onCreate and kept within
     * minFontSize..maxFontSize by the two step methods.
     */
    private int fontSize;
    /**
     * Inclusive bounds for the font buttons; with the limits 10 and 30, a value already at 30
     * ignores further increases.
     */
    private int minFontSize = 10;
    private int maxFontSize = 30;

    private long clickIntervalMs = 500;

    private Book book;

    /**
     * The context must be a ReadActivity, since it is cast and kept; any other context fails the
     * cast with a ClassCastException.
     */
    public SettingDialog(Context context, Book book) {
        this(context, R.style.common_dialog);
        readActivity = (ReadActivity) context;
        this.book = book;
    }

    /**
     * Only applies the dialog style; it leaves readActivity and book unset.
     */
    public SettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Steps the size up by one, shows it, and pushes it to the page view; for example 12 becomes
     * 13, while 30 stays 30 and nothing is redrawn.
     */
    private void increaseFontSize() {
        if (fontSize < maxFontSize) {
            fontSize += 1;
            fontSizeValue.setText(fontSize + "");
            pageController.updateFontSize(fontSize);
        }
    }

    /**
     * Binds the views and wires the listeners. It must run after setContentView, because every
     * findViewById here looks inside the dialog_setting layout.
     */
    private void initViews() {
        brightnessBar = findViewById(R.id.brightnessbar);
        config = ReadSettings.getInstance();
        // Makes the dialog window as wide as the default display so that the panel spans the
        // screen.
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = display.getWidth();    // 设置宽度
        this.getWindow().setAttributes(layoutParams);

        // 亮度监听
        float brightness = config.getBrightness();
        // Sets the bar before its listener is attached, so this initial value does not flow back
        // into setBrightness.
        setBrightnessProgress(brightness);
        // Every progress change, including a later programmatic setProgress, is saved to
        // ReadSettings and applied to the activity window.
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // A failure while applying brightness is printed and dropped, so the slider keeps
                // moving.
                try {
                    setBrightness(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // These lookups follow the listener setup; any id missing from the layout leaves a null
        // field that fails on first use.
        leftIcon = findViewById(R.id.icon_sun_left);
        rightIcon = findViewById(R.id.icon_sun_right);
        labelFont = findViewById(R.id.label_font);
        labelSpacing = findViewById(R.id.label_spacing);
        labelLine = findViewById(R.id.label_line);
        labelBrightness = findViewById(R.id.label_brightness);
        decreaseButton = findViewById(R.id.button_decrease);
        fontSizeValue = findViewById(R.id.text_font_size);
        increaseButton = findViewById(R.id.button_increase);
        themeButton0 = findViewById(R.id.bg0);
        themeButton1 = findViewById(R.id.bg1);
        themeButton2 = findViewById(R.id.bg2);
        coverModeText = findViewById(R.id.text_cover);
        scrollModeText = findViewById(R.id.text_scroll);
        panel = findViewById(R.id.setting_panel);

        // All seven are routed to onClick, which tells them apart by view id.
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        themeButton0.setOnClickListener(this);
        themeButton1.setOnClickListener(this);
        themeButton2.setOnClickListener(this);
        coverModeText.setOnClickListener(this);
        scrollModeText.setOnClickListener(this);

    }

    /**
     * Changes the theme only when it differs from the current one; picking the active swatch again
     * does nothing.
     */
    private void setTheme(ReadPageTheme theme) {
        // Flags the activity as touched, stores the theme, refreshes the reader and then repaints
        // this panel.
        if (this.theme != theme) {
            this.readActivity.readTouched = true;
            this.theme = theme;
            this.config.setTheme(theme);
            // The theme mode is stored only for themes other than BG_2, so it keeps the last
            // non-BG_2 choice while BG_2 is active.
            if (theme != ReadPageTheme.BG_2) this.config.setThemeMode(theme);
            // Dark mode is on exactly when BG_2 is picked and is cleared by either of the other
            // two themes.
            this.config.setDarkMode(theme == ReadPageTheme.BG_2);
            // The reader is refreshed before the panel restyle, so the page picks up the new theme
            // first.
            this.readActivity.refreshReader();
            refreshStyle();
        }
    }

    /**
     * Paints a mode label with the selected drawable and white text when toggle is true, or the
     * plain drawable and grey text otherwise.
     */
    private void applyToggleStyle(TextView textView, Boolean toggle) {
        if (toggle) {
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_button_toggle_button_selected_shape));
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_button_toggle_button_shape));
            textView.setTextColor(getContext().getResources().getColor(R.color.grey_font));
        }
    }

    /**
     * Mirror of increaseFontSize: at 10 a decrease is ignored, at 11 it shows 10 and updates the
     * page view.
     */
    private void decreaseFontSize() {
        if (fontSize > minFontSize) {
            fontSize -= 1;
            fontSizeValue.setText(fontSize + "");
            pageController.updateFontSize(fontSize);
        }
    }

    /**
     * Saves the raw slider value and applies it to the activity; the range is whatever the seek
     * bar's max allows.
     */
    public void setBrightness(int brightness) {
        this.config.setBrightness(brightness);
        ScreenBrightness.setBrightness(this.readActivity, brightness);
    }

    /**
     * Truncates the stored float toward zero, so a stored 42.9 shows as 42 on the bar.
     */
    public void setBrightnessProgress(float progress) {
        this.brightnessBar.setProgress((int) progress);
    }

    /**
     * Switches between cover and scroll paging when the mode actually changes; errors from the
     * reader are printed and swallowed.
     */
    public void setPageMode(PageMode mode) {
        try {
            // Same guard as setTheme, so tapping the active mode neither marks the activity
            // touched nor reloads the page.
            if (mode != this.pageMode) {
                this.readActivity.readTouched = true;
                this.pageMode = mode;
                this.config.setPageMode(mode);
                // Reloads the page view in the new mode at ChapterManager's current chapter,
                // passing the new mode in both mode arguments.
                this.pageController.setPageModeWithChapter(this.pageMode, this.pageMode, ChapterManager.getInstance().currentChapter);
                refreshStyle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repaints every control from the current theme and pageMode. setTheme and setPageMode call it
     * after each change, and onCreate calls it once.
     */
    public void refreshStyle() {
        try {
            Window window = this.getWindow();

            // Marks the active mode label; a mode other than COVER or SCROLL leaves both labels
            // untouched at this step.
            if (pageMode == PageMode.COVER) {
                applyToggleStyle(coverModeText, true);
                applyToggleStyle(scrollModeText, false);
            } else if (pageMode == PageMode.SCROLL) {
                applyToggleStyle(coverModeText, false);
                applyToggleStyle(scrollModeText, true);
            }

            // Each theme sets the slider drawable, the sun icons, the label and button text
            // colors, the window and panel backgrounds, the font buttons, the three swatches and
            // the mode labels.
            switch (this.theme) {
                case BG_1:
                    brightnessBar.setProgressDrawable(this.readActivity.getDrawable(R.drawable.shape_seekbar_csl_default));
                    UtilsGlide.loadLocalRes(this.readActivity, R.drawable.ic_icon_sun_left_csl, leftIcon);
                    UtilsGlide.loadLocalRes(this.readActivity, R.drawable.ic_icon_sun_right_csl, rightIcon);

                    labelFont.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    labelSpacing.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    labelLine.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    labelBrightness.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    decreaseButton.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    fontSizeValue.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    increaseButton.setTextColor(this.readActivity.getColor(R.color.gray_333));

                    // In BG_1 both mode labels keep the same text color and only the stroked
                    // background marks the active one.
                    if (pageMode == PageMode.SCROLL) {
                        coverModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 0, ContextCompat.getColor(readActivity, R.color.cust_e5e5e5), ContextCompat.getColor(readActivity, R.color.cust_e5e5e5)));
                        scrollModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 1, ContextCompat.getColor(readActivity, R.color.gray_333), ContextCompat.getColor(readActivity, R.color.reader_bg_1)));
                        coverModeText.setTextColor(readActivity.getColor(R.color.gray_333));
                        scrollModeText.setTextColor(readActivity.getColor(R.color.gray_333));
                    } else {
                        coverModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 1, ContextCompat.getColor(readActivity, R.color.gray_333), ContextCompat.getColor(readActivity, R.color.reader_bg_1)));
                        scrollModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 0, ContextCompat.getColor(readActivity, R.color.cust_e5e5e5), ContextCompat.getColor(readActivity, R.color.cust_e5e5e5)));
                        coverModeText.setTextColor(readActivity.getColor(R.color.gray_333));
                        scrollModeText.setTextColor(readActivity.getColor(R.color.gray_333));
                    }
                    // The window and the panel get the same shape and color, so the rounded 20dp
                    // top corners show no second color behind them.
                    window.setBackgroundDrawable(MyShape.setMyshape(UtilsApp.dp2px(20), UtilsApp.dp2px(20), 0, 0, ContextCompat.getColor(this.readActivity, R.color.reader_bg_1)));    // 设置背景
                    panel.setBackground(MyShape.setMyshape(UtilsApp.dp2px(20), UtilsApp.dp2px(20), 0, 0, ContextCompat.getColor(this.readActivity, R.color.reader_bg_1)));    // 设置背景
                    decreaseButton.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_e5e5e5), ContextCompat.getColor(this.readActivity, R.color.cust_e5e5e5)));
                    increaseButton.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_e5e5e5), ContextCompat.getColor(this.readActivity, R.color.cust_e5e5e5)));
                    themeButton0.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_f5ede3), ContextCompat.getColor(this.readActivity, R.color.cust_f5ede3)));
                    themeButton1.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 1, ContextCompat.getColor(this.readActivity, R.color.gray_333), ContextCompat.getColor(this.readActivity, R.color.cust_e5e5e5)));
                    themeButton2.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_262626), ContextCompat.getColor(this.readActivity, R.color.cust_262626)));


                    break;
                // BG_2 uses the lighter text color over the darker shapes, and the selected mode
                // label gets its own text color.
                case BG_2:
                    brightnessBar.setProgressDrawable(this.readActivity.getDrawable(R.drawable.shape_seekbar_p_default));
                    UtilsGlide.loadLocalRes(this.readActivity, R.drawable.ic_icon_sun_left_p, leftIcon);
                    UtilsGlide.loadLocalRes(this.readActivity, R.drawable.ic_icon_sun_right_p, rightIcon);

                    labelFont.setTextColor(this.readActivity.getColor(R.color.gray_ccc));
                    labelSpacing.setTextColor(this.readActivity.getColor(R.color.gray_ccc));
                    labelLine.setTextColor(this.readActivity.getColor(R.color.gray_ccc));
                    labelBrightness.setTextColor(this.readActivity.getColor(R.color.gray_ccc));
                    decreaseButton.setTextColor(this.readActivity.getColor(R.color.gray_ccc));
                    fontSizeValue.setTextColor(this.readActivity.getColor(R.color.gray_ccc));
                    increaseButton.setTextColor(this.readActivity.getColor(R.color.gray_ccc));

                    coverModeText.setTextColor(this.readActivity.getColor(R.color.gray_ccc));
                    scrollModeText.setTextColor(this.readActivity.getColor(R.color.gray_ccc));

                    window.setBackgroundDrawable(MyShape.setMyshape(UtilsApp.dp2px(20), UtilsApp.dp2px(20), 0, 0, ContextCompat.getColor(this.readActivity, R.color.gray_333)));    // 设置背景
                    panel.setBackground(MyShape.setMyshape(UtilsApp.dp2px(20), UtilsApp.dp2px(20), 0, 0, ContextCompat.getColor(this.readActivity, R.color.gray_333)));    // 设置背景
                    decreaseButton.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_262626), ContextCompat.getColor(this.readActivity, R.color.cust_262626)));
                    increaseButton.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_262626), ContextCompat.getColor(this.readActivity, R.color.cust_262626)));
                    themeButton0.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_f5ede3), ContextCompat.getColor(this.readActivity, R.color.cust_f5ede3)));
                    themeButton1.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_e5e5e5), ContextCompat.getColor(this.readActivity, R.color.cust_e5e5e5)));
                    // Of the three swatches, only the one for the active theme gets a stroke width
                    // of 1, which is how the current choice is shown.
                    themeButton2.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 1, ContextCompat.getColor(this.readActivity, R.color.reader_bg_1), ContextCompat.getColor(this.readActivity, R.color.cust_262626)));

                    // Every mode other than SCROLL takes the else branch, so a COVER or unknown
                    // mode highlights the cover label.
                    if (pageMode == PageMode.SCROLL) {
                        coverModeText.setTextColor(this.readActivity.getColor(R.color.gray_ccc));
                        scrollModeText.setTextColor(this.readActivity.getColor(R.color.reader_bg_1));
                        coverModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 0, ContextCompat.getColor(readActivity, R.color.cust_262626), ContextCompat.getColor(readActivity, R.color.cust_262626)));
                        scrollModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 1, ContextCompat.getColor(readActivity, R.color.reader_bg_1), ContextCompat.getColor(readActivity, R.color.gray_333)));
                    } else {
                        coverModeText.setTextColor(this.readActivity.getColor(R.color.reader_bg_1));
                        scrollModeText.setTextColor(this.readActivity.getColor(R.color.gray_ccc));
                        coverModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 1, ContextCompat.getColor(readActivity, R.color.reader_bg_1), ContextCompat.getColor(readActivity, R.color.gray_333)));
                        scrollModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 0, ContextCompat.getColor(readActivity, R.color.cust_262626), ContextCompat.getColor(readActivity, R.color.cust_262626)));
                    }

                    break;
                // Any theme not matched above, as well as BG_0, gets this styling.
                case BG_0:
                default:
                    brightnessBar.setProgressDrawable(this.readActivity.getDrawable(R.drawable.shape_seekbar_default));
                    UtilsGlide.loadLocalRes(this.readActivity, R.drawable.ic_icon_sun_left_csl, leftIcon);
                    UtilsGlide.loadLocalRes(this.readActivity, R.drawable.ic_icon_sun_right_csl, rightIcon);

                    labelFont.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    labelSpacing.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    labelLine.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    labelBrightness.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    decreaseButton.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    fontSizeValue.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    increaseButton.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    coverModeText.setTextColor(this.readActivity.getColor(R.color.gray_333));
                    scrollModeText.setTextColor(this.readActivity.getColor(R.color.gray_333));

                    window.setBackgroundDrawable(MyShape.setMyshape(UtilsApp.dp2px(20), UtilsApp.dp2px(20), 0, 0, ContextCompat.getColor(this.readActivity, R.color.cust_f5ede3)));    // 设置背景
                    panel.setBackground(MyShape.setMyshape(UtilsApp.dp2px(20), UtilsApp.dp2px(20), 0, 0, ContextCompat.getColor(this.readActivity, R.color.cust_f5ede3)));    // 设置背景
                    decreaseButton.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_bfbfbf), ContextCompat.getColor(this.readActivity, R.color.cust_bfbfbf)));
                    increaseButton.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_bfbfbf), ContextCompat.getColor(this.readActivity, R.color.cust_bfbfbf)));
                    // BG_0 marks its swatch with the reader_selected_stroke color, where the other
                    // themes use a plain stroke.
                    themeButton0.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 1, ContextCompat.getColor(this.readActivity, R.color.reader_selected_stroke), ContextCompat.getColor(this.readActivity, R.color.cust_f5ede3)));
                    themeButton1.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_e5e5e5), ContextCompat.getColor(this.readActivity, R.color.cust_e5e5e5)));
                    themeButton2.setBackground(MyShape.setMyshapeStroke(this.readActivity, 15, 0, ContextCompat.getColor(this.readActivity, R.color.cust_262626), ContextCompat.getColor(this.readActivity, R.color.cust_262626)));

                    // Only the background marks the active mode here; the text colors were set for
                    // both labels above.
                    if (pageMode == PageMode.SCROLL) {
                        scrollModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 1, ContextCompat.getColor(readActivity, R.color.gray_333), ContextCompat.getColor(readActivity, R.color.cust_f5ede3)));
                        coverModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 0, ContextCompat.getColor(readActivity, R.color.cust_bfbfbf), ContextCompat.getColor(readActivity, R.color.cust_bfbfbf)));
                    } else {
                        coverModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 1, ContextCompat.getColor(readActivity, R.color.gray_333), ContextCompat.getColor(readActivity, R.color.cust_f5ede3)));
                        scrollModeText.setBackground(MyShape.setMyshapeStroke(readActivity, 15, 0, ContextCompat.getColor(readActivity, R.color.cust_bfbfbf), ContextCompat.getColor(readActivity, R.color.cust_bfbfbf)));
                    }
                    break;
            }
            // Hides the system bars for this dialog again after each repaint, through ImmersionBar
            // bound to the activity and the dialog.
            ImmersionBar.with(this.readActivity, this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } catch (Exception e) {
            // Any failure while styling is logged with the dialog name and the message, and leaves
            // the panel partly painted.
            UtilsLog.e("TAG_READ", "SettingDialog : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Dispatches the seven bound controls by view id; clicks on any other id fall to the default
     * and do nothing.
     */
    @Override
    public void onClick(View v) {
        try {
            // A true result from the anti-shake check for this view id, with a 500 ms window,
            // drops the click before any handler runs.
            if (UtilsAntiShake.checkWithTime(v.getId(), 500)) {
                return;
            }

            // Font clicks update the page view directly, while theme and mode clicks go through
            // the setters that guard against repeats.
            switch (v.getId()) {
                case R.id.button_decrease:
                    decreaseFontSize();
                    break;
                case R.id.button_increase:
                    increaseFontSize();
                    break;
                case R.id.bg0:
                    setTheme(ReadPageTheme.BG_0);
                    break;
                case R.id.bg1:
                    setTheme(ReadPageTheme.BG_1);
                    break;
                case R.id.bg2:
                    setTheme(ReadPageTheme.BG_2);
                    break;
                case R.id.text_cover:
                    setPageMode(PageMode.COVER);
                    break;
                case R.id.text_scroll:
                    setPageMode(PageMode.SCROLL);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the window, binds the views, loads the saved settings and paints. A failure at any
     * step is printed, and the steps after it do not run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Gravity is set before the content so the dialog opens anchored to the bottom edge.
            this.getWindow().setGravity(Gravity.BOTTOM);
            //设置contentView
            setContentView(R.layout.dialog_setting);
            // initViews already reads ReadSettings and sets the width; this method repeats both,
            // so the values match whichever runs last.
            initViews();
            WindowManager windowManager = getWindow().getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = display.getWidth();    // 设置宽度
            getWindow().setAttributes(layoutParams);

            config = ReadSettings.getInstance();
            // The font size shown comes straight from ReadSettings; a stored value outside 10..30
            // is shown as is until a button moves it.
            fontSize = config.getFontSize();
            fontSizeValue.setText("" + fontSize);

            // The mode and theme are loaded before refreshStyle because it reads both fields.
            pageMode = config.getPageMode();
            this.theme = config.getTheme();
            // Runs before pageController is set; refreshStyle works only through readActivity and
            // the bound views, so it does not need it.
            refreshStyle();
            // The page view is taken from the activity last; font and mode clicks before this
            // point would find it null.
            pageController = readActivity.readerPage;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
