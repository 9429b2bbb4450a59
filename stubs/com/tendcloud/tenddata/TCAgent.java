// A plain stand-in for TalkingData's TCAgent (analytics SDK; not served by any registry): keeps
// the called members and, when LOG_ON is set, writes each call to the Android log. Nothing is
// sent anywhere.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TCAgent {
    private static final String TAG = "TCAgent";

    public static boolean LOG_ON = false;

    private static final Map<String, Object> globalKV = new ConcurrentHashMap<>();

    private TCAgent() {
    }

    public static void init(Context context, String appId, String channelId) {
        log("init appId=" + appId + " channel=" + channelId);
    }

    public static void setGlobalKV(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            globalKV.remove(key);
        } else {
            globalKV.put(key, value);
        }
        log("setGlobalKV " + key + "=" + value);
    }

    public static void onPageStart(Context context, String pageName) {
        log("onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("onPageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        log("onEvent " + eventId + " label=" + label + " params=" + params + " global=" + globalKV);
    }

    private static void log(String msg) {
        if (LOG_ON) {
            Log.d(TAG, msg);
        }
    }
}
