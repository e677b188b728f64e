package app.chapter;

import app.util2.SpUtils;
import tv.alneto.alneto.activity.read.page.PageMode;
import tv.alneto.alneto.activity.read.page.ReadPageTheme;

/**
 * The reader's settings, kept in the app's SharedPreferences (SpUtils): text size, line spacing,
 * page mode, brightness (-1 = system), page theme, the last day theme and night mode. Night mode
 * is the same flag as dark mode, and the theme is the page theme.
 */
public class ReadSettings {
    private static final String KEY_TEXT_SIZE = "READ_TEXT_SIZE";
    private static final String KEY_LINE_SPACING = "READ_LINE_SPACING";
    private static final String KEY_PAGE_MODE = "READ_PAGE_MODE";
    private static final String KEY_BRIGHTNESS = "READ_BRIGHTNESS";
    private static final String KEY_THEME = "READ_THEME";
    private static final String KEY_DAY_THEME = "READ_DAY_THEME";
    private static final String KEY_NIGHT_MODE = "READ_NIGHT_MODE";

    /**
     * volatile makes the double-checked locking publish a fully built instance.
     */
    private static volatile ReadSettings instance;
    private final SpUtils sp = SpUtils.getInstance();

    public static ReadSettings getInstance() {
        if (instance == null) {
            synchronized (ReadSettings.class) {
                if (instance == null) {
                    instance = new ReadSettings();
                }
            }
        }
        return instance;
    }

    public int getTextSize() {
        // 18 when nothing is saved yet.
        return sp.getInt(KEY_TEXT_SIZE, 18);
    }

    /**
     * Same value as getTextSize.
     */
    public int getFontSize() {
        return getTextSize();
    }

    public void setTextSize(int textSize) {
        sp.putInt(KEY_TEXT_SIZE, textSize);
    }

    public float getLineSpacing() {
        return sp.getFloat(KEY_LINE_SPACING, 1.5f);
    }

    public PageMode getPageMode() {
        // Saved as an ordinal, so reordering PageMode changes what saved settings mean.
        // Out-of-range values fall back to SIMULATION.
        int index = sp.getInt(KEY_PAGE_MODE, PageMode.SIMULATION.ordinal());
        return index >= 0 && index < PageMode.values().length ? PageMode.values()[index] : PageMode.SIMULATION;
    }

    public void setPageMode(PageMode mode) {
        sp.putInt(KEY_PAGE_MODE, mode.ordinal());
    }

    public int getBrightness() {
        // -1 means follow the system brightness.
        return sp.getInt(KEY_BRIGHTNESS, -1);
    }

    public void setBrightness(int brightness) {
        sp.putInt(KEY_BRIGHTNESS, brightness);
    }

    public ReadPageTheme getTheme() {
        return theme(KEY_THEME);
    }

    public void setTheme(ReadPageTheme theme) {
        sp.putInt(KEY_THEME, theme.ordinal());
    }

    public ReadPageTheme getPageTheme() {
        return getTheme();
    }

    public void setPageTheme(ReadPageTheme theme) {
        setTheme(theme);
    }

    /** The last light theme chosen, used when night mode ends. */
    public ReadPageTheme getDayTheme() {
        return theme(KEY_DAY_THEME);
    }

    /**
     * Writes the day theme, not the page theme.
     */
    public void setThemeMode(ReadPageTheme theme) {
        sp.putInt(KEY_DAY_THEME, theme.ordinal());
    }

    public boolean isNightMode() {
        // Stored as the int 1 or 0.
        return sp.getInt(KEY_NIGHT_MODE, 0) == 1;
    }

    public void setNightMode(boolean nightMode) {
        sp.putInt(KEY_NIGHT_MODE, nightMode ? 1 : 0);
    }

    /**
     * Same flag as night mode.
     */
    public void setDarkMode(boolean darkMode) {
        setNightMode(darkMode);
    }

    /**
     * Used for both theme keys. Out-of-range ordinals fall back to BG_0.
     */
    private ReadPageTheme theme(String key) {
        int index = sp.getInt(key, ReadPageTheme.BG_0.ordinal());
        return index >= 0 && index < ReadPageTheme.values().length ? ReadPageTheme.values()[index] : ReadPageTheme.BG_0;
    }
}
