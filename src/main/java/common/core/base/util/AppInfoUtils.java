package common.core.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Facts about the installed app and the device it runs on.
 */
public final class AppInfoUtils {

    /** Name of the application meta-data that holds the distribution channel. */
    public static final String CHANNEL_KEY = "CHANNEL";
    public static final String DEFAULT_CHANNEL = "default";

    private AppInfoUtils() {
    }

    /**
     * @return the distribution channel from the application meta-data, or "default"
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object channel = metaData.get(CHANNEL_KEY);
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * Store channels abroad are named like "en_google". Such builds show the policy pages bundled
     * in the assets instead of the web pages.
     */
    public static boolean isOverseasChannel(Context context) {
        return getChannel(context).startsWith("en_");
    }

    /**
     * @return the app's version code, or 0 when the package is not found
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Hiding the status bar alone does not hide the navigation bar on Android 4.4 and on EMUI 3;
     * there the navigation bar is hidden with it.
     */
    public static boolean shouldHideNavigationBar() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            return true;
        }
        String emui = getSystemProperty("ro.build.version.emui");
        return emui.contains("EmotionUI_3.0") || emui.contains("EmotionUI 3") || emui.contains("EmotionUI_3.1");
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
