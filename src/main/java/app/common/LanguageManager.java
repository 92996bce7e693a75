/*
 * Holds a process-wide language level and wraps a Context in one whose configuration carries the
 * chosen locale.
 */
package app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageManager {
    public static LanguageManager instance;

    public Integer level = 1;

    public static LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager();
        }
        return instance;
    }

    /**
     * Level 1 returns the given context unchanged, level 2 selects English, and level 8 selects
     * Vietnamese for Vietnam.
     */
    public Context applyLocale(Context context) {
        // Comparing the Integer with an int unboxes level, so a null level throws
        // NullPointerException here.
        if (this.level != 1) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // Any other level still builds a new configuration context, but with the locale left
            // as it was.
            if (this.level == 2) {
                configuration.setLocale(Locale.ENGLISH);
            } else if (this.level == 8) {
                Locale newlocale = new Locale("vi", "VN");
                configuration.setLocale(newlocale);
            }
            context = context.createConfigurationContext(configuration);
        }

        return context;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getLevel() {
        return level;
    }
}
