package app.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.HashMap;

import app.data.Orientation;
import app.text.StringUtils;

/**
 * Used through INSTANCE; pendingPaths receives paths from the delete tasks once their deletions
 * are done.
 */
public class ShareManager {
    public static final String COM = "自国由强善和文";
    public static final ShareManager INSTANCE = new ShareManager();
    public Orientation<String> pendingPaths = new Orientation<>();
    private static ShareCallbackReceiver sReceiver;

    /**
     * Each call registers a new receiver on the application context, replacing any earlier one
     * still registered; it unregisters itself after its first broadcast. A null context registers
     * nothing.
     */
    public static void registerCallback(Context context) {
        if (context == null) {
            return;
        }
        // The action is the package name with "shareCallBack" appended without a separator. It
        // must match the action of the PendingIntent built by the share listeners.
        // Only this app sends the callback, so the receiver is not exported (a flag the targeted SDK
        // requires from Android 13).
        context = context.getApplicationContext();
        if (sReceiver != null) {
            try {
                context.unregisterReceiver(sReceiver);
            } catch (Exception e) {
                BuglyLog.d(COM, StringUtils.wrap("广播注销异常 : ").append(e.getMessage()).toString());
            }
        }
        sReceiver = new ShareCallbackReceiver();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(sReceiver, new IntentFilter(context.getPackageName() + "shareCallBack"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(sReceiver, new IntentFilter(context.getPackageName() + "shareCallBack"));
        }
        BuglyLog.d(COM, "注册分享回调广播");
    }

    public void scanAndShare(Context context, String filePath) {
        if (context == null) {
            return;
        }
        // The listener, not these types, decides the share MIME type from the file extension.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"video/mp4", "image/png"}, new ShareScanListener(filePath, context));
    }

    /**
     * The MediaStore row matched on _data is deleted whether or not File.delete succeeded, so a
     * row whose file is already gone is still removed. .png and .jpg paths use the Images table;
     * all others use Video.
     */
    public void deleteMedia(Context context, String path) {
        int none = FileConstants.NONE;
        boolean deleted = false;
        if (!TextUtils.isEmpty(path)) {
            if (new File(path).delete()) {
                deleted = true;
            }
        }
        if (deleted) {
            if (path.endsWith(".png") || path.endsWith(".jpg")) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
            } else {
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
            }
        } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
        } else {
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
        }
    }

    /** Logs which app was picked in the share chooser, then unregisters itself. */
    public static class ShareCallbackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String appName;
            // The chooser fills EXTRA_CHOSEN_COMPONENT with the picked component; only its package
            // is used, to look up a label.
            String packageName = ((ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT")).getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                appName = null;
            } else {
                try {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                    // A lookup failure leaves appName null, and a fixed fallback label replaces it
                    // below.
                    appName = packageInfo != null ? packageInfo.applicationInfo.loadLabel(pm).toString() : null;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    appName = null;
                }
            }
            if (appName == null) {
                appName = "未知";
            }
            BuglyLog.d(ShareManager.COM, "分享到 : " + appName);
            if (context != null) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("分享类型", appName);
                TCAgent.onEvent(context, "share_type", null, hashMap);
            }
            if (context != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver not registered
                // on this context; the failure is only logged.
                try {
                    context.unregisterReceiver(this);
                } catch (Exception e2) {
                    BuglyLog.d(ShareManager.COM, StringUtils.wrap("广播注销异常 : ").append(e2.getMessage()).toString());
                }
            }
        }
    }
}
