/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle;

import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

public enum DoodlePen implements IDoodlePen {
    /**
     * Paints with the item's colour.
     */
    BRUSH,
    /**
     * Paints the original picture back, wiping out what was drawn over it.
     */
    ERASER,
    /**
     * Paints with the item's colour, which for mosaic is the pixelated picture.
     */
    MOSAIC;

    @Override
    public void config(IDoodleItem item, Paint paint) {
        if (this == ERASER) {
            paint.setColor(0xFFFFFFFF);
            paint.setShader(new BitmapShader(item.getDoodle().getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            item.getColor().config(item, paint);
        }
    }
}
