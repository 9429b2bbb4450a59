package app.bootstrap.window;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import app.widget.top.error.FloatingException;

/**
 * 查找应用市场的类
 */
public class CrashCallback {
    public static final String TAG = "富敬爱明友强治"; // log tag
    public static CrashCallback instance;

    /**
     * 获取单例
     */
    public static CrashCallback getInstance() {
        // Created on the first call and reused on every later call.
        if (instance == null) {
            instance = new CrashCallback();
        }
        return instance;
    }

    /**
     * 应用市场与其包名对应
     */
    public final String getMarketPackage(String brand) {
        // Stays empty when the brand matches none of the keys, and launchMarket reads the empty
        // string as no known store. The matching is exact and case-sensitive, so callers must pass
        // an upper-case brand.
        String marketPackageName="";
        if ("HUAWEI".equals(brand)) { // 华为应用市场
            marketPackageName = "com.huawei.appmarket";
        } else if ("OPPO".equals(brand)) { // OPPO应用市场
            marketPackageName = "com.oppo.market";
        } else if ("VIVO".equals(brand)) { // vivo应用市场
            marketPackageName = "com.bbk.appstore";
        } else if ("XIAOMI".equals(brand)) { // 小米应用市场
            marketPackageName = "com.xiaomi.market";
        } else if ("LENOVO".equals(brand)) { // 联想应用市场
            marketPackageName = "com.lenovo.leos.appstore";
        } else if ("360".equals(brand)) { // 360应用市场
            marketPackageName = "com.qihoo.appstore";
        } else if ("MEIZU".equals(brand)) { // 魅族应用市场
            marketPackageName = "com.meizu.mstore";
        } else if ("HONOR".equals(brand)) { // 荣耀使用华为应用市场
            marketPackageName = "com.huawei.appmarket";
        } else if ("XIAOLAJIAO".equals(brand)) { // 小辣椒应用市场
            marketPackageName = "com.zhuoyi.market";
        } else if ("ZTE".equals(brand)) { // 中兴应用市场
            marketPackageName = "zte.com.market";
        } else if ("NUBIA".equals(brand)) { // 努比亚应用市场
            marketPackageName = "com.nubia.neostore";
        } else if ("ONEPLUS".equals(brand)) { // 一加使用OPPO应用市场
            marketPackageName = "com.oppo.market";
        } else if ("MEITU".equals(brand)) { // 美图应用市场
            marketPackageName = "com.android.mobile.appstore";
        } else if ("SONY".equals(brand)) { // 索尼使用谷歌应用市场
            marketPackageName = "com.android.vending";
        } else if ("GOOGLE".equals(brand)) { // 谷歌应用市场
            marketPackageName = "com.android.vending";
        }
        return marketPackageName;
    }

    /**
     * 跳转到应用市场
     */
    public void gotoMarket(Context context, String packageName, String marketPackageName) {
        // Anything thrown out of startMarket is reported here rather than rethrown, so callers of
        // gotoMarket never receive an exception.
        try {
            startMarket(context, packageName, marketPackageName);
        } catch (ActivityNotFoundException ex1) {
            BuglyLog.d(TAG,"要跳转的应用市场不存在");
            CrashReport.postCatchedException(new FloatingException(ex1));
        } catch (Exception e) {
            CrashReport.postCatchedException(new FloatingException(e));
        }
    }

    /**
     * 开启应用市场
     */
    public final void startMarket(Context context, String packageName, String marketPackageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the package limits resolution to that one store. If it is absent or cannot
            // handle the URI, startActivity throws ActivityNotFoundException and the catch below
            // retries.
            intent.setPackage(marketPackageName);
            // Needed because context may be an Application or another non-Activity context, which
            // cannot start an activity outside a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex1) {
            BuglyLog.d(TAG,"要跳转的应用市场不存在");
            try {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex2) {
                BuglyLog.d(TAG,"要跳转的应用市场不存在");
                CrashReport.postCatchedException(new FloatingException(ex2));
            } catch (Exception e) {
                CrashReport.postCatchedException(new FloatingException(e));
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new FloatingException(e));
        }
    }

    /**
     * 启动市场
     */
    public void launchMarket(Context context) {
        // The app's own package name is used, so the store opens this app's page.
        String packageName = context.getPackageName();
        try {
            // Upper-casing lets the keys in getMarketPackage match whatever case the device
            // reports.
            String mBrand = Build.BRAND.toUpperCase();
            if (TextUtils.isEmpty(mBrand)) {
                BuglyLog.d(TAG,"没有读取到手机厂商");
                CrashReport.postCatchedException(new FloatingException("没有读取到手机厂商"));
            } else {
                String marketPackageName = getMarketPackage(mBrand);
                BuglyLog.d(TAG,"marketPackageName : "+marketPackageName);
                // For an unknown brand, the two fallback stores are tried in order and the first
                // installed one is used. The return skips the generic call below. If neither is
                // installed, execution falls through and gotoMarket runs with the empty store
                // package.
                if ("".equals(marketPackageName)) {
                    if(isInstalled(context, "com.baidu.appsearch")) {
                        gotoMarket(context, packageName, "com.baidu.appsearch");
                        return;
                    } else if (isInstalled(context, "com.tencent.android.qqdownloader")) {
                        gotoMarket(context, packageName, "com.tencent.android.qqdownloader");
                        return;
                    }
                }

                gotoMarket(context, packageName, marketPackageName);

            }
        } catch (ActivityNotFoundException ex1) {
            BuglyLog.d(TAG,"要跳转的应用市场不存在");
            CrashReport.postCatchedException(new FloatingException(ex1));
        } catch (Exception e) {
            CrashReport.postCatchedException(new FloatingException(e));
        }
    }

    /**
     * 判断一个应用是否安装
     */
    public final boolean isInstalled(Context context, String packageName) {
        boolean isInstallApp = false;
        // An empty name returns false without any package lookup.
        if(!"".equals(packageName)) {
            if (packageName.length() > 0) {
                PackageInfo packageInfo = null;
                try {
                    // Flags 0 only asks whether the package exists. NameNotFoundException means it
                    // is not installed, which leaves the result false.
                    packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    packageInfo = null;
                }
                if (packageInfo == null) {
                    isInstallApp = false;
                } else {
                    isInstallApp = true;
                }
            }
        }
        return isInstallApp;
    }
}
