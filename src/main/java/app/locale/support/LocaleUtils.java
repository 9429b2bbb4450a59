package app.locale.support;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * App language helper: the language picked in the app is stored in the preferences
 * "language_setting"; when none is stored the app follows the system language.
 */
public final class LocaleUtils {

    private static final String PREFERENCES_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    /** Set by the application in onCreate. */
    public static Application application;

    private static Locale currentLocale;

    private LocaleUtils() {
    }

    /**
     * Wraps a base context so its resources use the app language.
     */
    public static Context wrap(Context context) {
        Locale locale = getAppLocale(context);
        if (getLocale(context.getResources().getConfiguration()).equals(locale)) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        setConfigLocale(config, locale);
        return new ContextWrapper(context.createConfigurationContext(config));
    }

    /**
     * @return true when no language was picked in the app, so the system language is followed
     */
    public static boolean isLocaleSwitchEnabled() {
        return TextUtils.isEmpty(preferences(application).getString(KEY_LANGUAGE, null));
    }

    /**
     * @return the app language: the stored one, else the language of the resources
     */
    public static Locale defaultLocale() {
        return getAppLocale(application);
    }

    /**
     * Stores the app language and applies it to the context's and the application's resources.
     *
     * @return true when the language in use changed
     */
    public static boolean setLocale(Context context, Locale locale) {
        currentLocale = locale;
        preferences(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        if (getLocale(context.getResources().getConfiguration()).equals(locale)) {
            return false;
        }
        updateLocale(context.getResources(), locale);
        if (application != null && context != application) {
            updateLocale(application.getResources(), locale);
        }
        refresh(context);
        return true;
    }

    /**
     * Forgets the stored language, so the system language is followed again.
     */
    public static void clearLanguage(Context context) {
        currentLocale = null;
        preferences(context).edit().remove(KEY_LANGUAGE).remove(KEY_COUNTRY).apply();
    }

    public static Locale getLocale(Configuration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }

    /**
     * Applies the locale to the given resources.
     */
    public static void updateLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        setConfigLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Makes the context's locale the JVM default locale.
     */
    public static void refresh(Context context) {
        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.setDefault(config.getLocales());
        } else {
            Locale.setDefault(config.locale);
        }
    }

    /**
     * Applies the app language to the context's resources when they use another one.
     */
    public static void updateAppLocale(Context context) {
        Locale locale = getAppLocale(context);
        if (!getLocale(context.getResources().getConfiguration()).equals(locale)) {
            updateLocale(context.getResources(), locale);
        }
    }

    private static Locale getAppLocale(Context context) {
        SharedPreferences preferences = preferences(context);
        String language = preferences.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return getLocale(context.getResources().getConfiguration());
        }
        if (currentLocale == null) {
            String country = preferences.getString(KEY_COUNTRY, null);
            currentLocale = new Locale(language, country == null ? "" : country);
        }
        return currentLocale;
    }

    private static void setConfigLocale(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.locale = locale;
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
