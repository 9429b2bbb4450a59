package com.example.imagematting;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageMatting {
    static {
        // Runs once, when the class is first used.
        QNetImageMattingNative.loadLibrary("qnetimagematting");
    }

    public static int matte(Context context, Bitmap srcBmp, Bitmap dstBmp) {
        // A null context, or a null or recycled bitmap, returns -1 without reading any assets or
        // calling native code.
        if (context != null && srcBmp != null && !srcBmp.isRecycled() && dstBmp != null && !dstBmp.isRecycled()) {
            // Both model files are read from assets again on every call. Either array is null if
            // its read fails, and it is passed on as it is.
            byte[] segBytes = readAsset(context, "seg.pen");
            byte[] mattingBytes = readAsset(context, "matting_16.pen");
            int flag = imageMatting(context, srcBmp, dstBmp, segBytes, mattingBytes);
            return flag;
        }
        return -1;
    }

    // Reads a whole asset file; returns null if it cannot be read.
    public static byte[] readAsset(Context context, String path) {
        try {
            InputStream in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            while (true) {
                int len = in.read(b);
                if (len == -1) {
                    break;
                }
                out.write(b, 0, len);
            }
            out.close();
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // The native library can't be had: its call goes to the stand-in in stubs/.
    public static int imageMatting(Context context, Bitmap bitmap, Bitmap dstBmp, byte[] segBytes, byte[] mattingBytes) {
        return QNetImageMattingNative.imageMatting(context, bitmap, dstBmp, segBytes, mattingBytes);
    }
}
