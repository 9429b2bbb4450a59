// Part of a small working replacement for the X5 web core (com.tencent.smtt; not served by any
// registry): X5's logger, writing to the Android log.
package com.tencent.smtt.utils;

import android.util.Log;

public final class TbsLog {
    private TbsLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
