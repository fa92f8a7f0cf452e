package unnamed;

import com.vallenix.android.theme.ThemePlugin;

/**
 * Holds the reading theme (day or night) the question pages are shown in.
 */
public final class ThemeManager {

    public static final ThemeManager instance = new ThemeManager();

    public ThemePlugin.THEME theme = ThemePlugin.THEME.DAY;

    public static ThemeManager getInstance() {
        return instance;
    }

    public ThemePlugin.THEME getTheme() {
        return theme;
    }

    public void setTheme(ThemePlugin.THEME theme) {
        this.theme = theme;
    }
}
