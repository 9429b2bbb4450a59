/*
 * Plain stand-in for the native call of libqnetimagematting (the portrait matting library and its
 * models seg.pen / matting_16.pen), which can't be had. It finds no subject: the mask it writes
 * keeps the whole picture, so the cut-out step runs but removes nothing.
 */
package com.example.imagematting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public final class QNetImageMattingNative {

    private QNetImageMattingNative() {
    }

    /**
     * Stands in for System.loadLibrary of the native library: there is nothing to load.
     */
    public static void loadLibrary(String name) {
    }

    /**
     * Stands in for the native imageMatting: fills the mask dstBmp fully opaque and returns 0.
     */
    public static int imageMatting(Context context, Bitmap bitmap, Bitmap dstBmp, byte[] segBytes, byte[] mattingBytes) {
        if (dstBmp == null || !dstBmp.isMutable()) {
            return -1;
        }
        new Canvas(dstBmp).drawColor(Color.BLACK);
        return 0;
    }
}
