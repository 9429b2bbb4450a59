/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;

/**
 * Colour of a stroke: a plain colour, a picture painted through the stroke, pictures stamped along
 * it, a colour with a glow, or a dotted colour.
 */
public class DoodleColor implements IDoodleColor {

    public enum Type {
        COLOR, BITMAP, BITMAP_PATH, SHADOW_LAYER, DOTTED_LINE
    }

    public Type type;
    public int color;
    public Bitmap bitmap;
    public Bitmap[] bitmaps;
    public Matrix matrix;
    public Shader.TileMode tileX = Shader.TileMode.MIRROR;
    public Shader.TileMode tileY = Shader.TileMode.MIRROR;

    public DoodleColor() {
        this.type = Type.COLOR;
    }

    public DoodleColor(int color) {
        this.type = Type.COLOR;
        this.color = color;
    }

    public DoodleColor(Bitmap bitmap) {
        this(bitmap, null);
    }

    public DoodleColor(Bitmap bitmap, Matrix matrix) {
        this(bitmap, matrix, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
    }

    public DoodleColor(Bitmap bitmap, Matrix matrix, Shader.TileMode tileX, Shader.TileMode tileY) {
        this.type = Type.BITMAP;
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.tileX = tileX;
        this.tileY = tileY;
    }

    @Override
    public void config(IDoodleItem item, Paint paint) {
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.clearShadowLayer();
        if (type == Type.BITMAP && bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, tileX, tileY);
            if (matrix != null) {
                shader.setLocalMatrix(matrix);
            }
            paint.setColor(0xFFFFFFFF);
            paint.setShader(shader);
        } else if (type == Type.SHADOW_LAYER) {
            // A white core with a glow of the colour around it.
            paint.setColor(0xFFFFFFFF);
            paint.setShadowLayer(Math.max(1f, item.getSize() / 2f), 0, 0, color);
        } else if (type == Type.DOTTED_LINE) {
            paint.setColor(color);
            float size = Math.max(1f, item.getSize());
            paint.setPathEffect(new DashPathEffect(new float[]{size, size * 1.5f}, 0));
        } else {
            paint.setColor(color);
        }
    }
}
