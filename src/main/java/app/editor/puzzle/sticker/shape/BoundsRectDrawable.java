/*
 * Draws the current bounds rectangle with the caller's paint. It draws nothing while no bounds are
 * set.
 */
package app.editor.puzzle.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** 辅助矩形 */
public class BoundsRectDrawable extends BrushHolder {

    @Override
    public void drawChild(Canvas canvas, Paint paint) {
        Rect rect = bounds;
        if (rect != null) {
            canvas.drawRect(rect, paint);
        }
    }
}
