/*
 * Cuts the foreground out of the drawing view's layer bitmap. ImageMatting fills an alpha mask for
 * the layer. The layer is then drawn and the mask is drawn over it with DST_IN, so each pixel
 * keeps the layer colour scaled by the mask's alpha. The result becomes baseBitmap, and a refresh
 * is posted to the main thread.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;

import com.example.imagematting.ImageMatting;
import com.rennelia.imagelibrary.view.DrawingView;

public final class DrawingMattingRunnable implements Runnable {

    public final DrawingView drawingView;

    public DrawingMattingRunnable(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @Override
    public void run() {
        DrawingView view = drawingView;
        // ALPHA_8 holds only coverage, at the same size as the layer, so it lines up with the
        // layer pixel for pixel.
        Bitmap mask = Bitmap.createBitmap(view.layerBitmap.getWidth(), view.layerBitmap.getHeight(), Bitmap.Config.ALPHA_8);
        ImageMatting.matte(view.getContext(), view.layerBitmap, mask);
        // The mask is copied to ARGB_8888 so it can be drawn as the source of the DST_IN pass.
        Bitmap m = mask.copy(Bitmap.Config.ARGB_8888, false);
        Bitmap base = view.layerBitmap;
        Bitmap bitmap = null;
        if (base != null && m != null) {
            int width = base.getWidth();
            int height = base.getHeight();
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(base, 0, 0, null);
                canvas.drawBitmap(m, 0, 0, paint);
                paint.setXfermode(null);
            }
        }
        // Set even when no cut-out was made, so baseBitmap is null if the layer or mask is missing
        // or has no size.
        view.baseBitmap = bitmap;
        view.eraserPaint.setXfermode(null);
        // Posting to the main looper keeps the view refresh on the UI thread, whatever thread ran
        // this code.
        new Handler(Looper.getMainLooper()).post(new DrawingRefreshRunnable(view));
    }
}
