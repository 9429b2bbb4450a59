/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;

/**
 * A stroke in picture coordinates, drawn with the pen, shape, colour and size it was made with.
 */
public class DoodlePath implements IDoodleItem {

    public final IDoodle doodle;
    public final IDoodlePen pen;
    public final IDoodleShape shape;
    public final IDoodleColor color;
    public float size;
    public final Path path = new Path();
    public float startX, startY, endX, endY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public DoodlePath(IDoodle doodle, float x, float y) {
        this.doodle = doodle;
        this.pen = doodle.getPen();
        this.shape = doodle.getShape();
        this.color = doodle.getColor();
        this.size = doodle.getSize();
        startX = endX = x;
        startY = endY = y;
        path.moveTo(x, y);
    }

    /**
     * Extends the stroke to (x, y).
     */
    public void lineTo(float x, float y) {
        path.quadTo(endX, endY, (x + endX) / 2, (y + endY) / 2);
        endX = x;
        endY = y;
        shape.updatePath(path, startX, startY, endX, endY);
    }

    /**
     * Pixelated copy of the board's picture, as a colour to paint through: blocks of level pixels.
     */
    public static DoodleColor getMosaicColor(IDoodle doodle, int level) {
        Bitmap source = doodle.getBitmap();
        int w = Math.max(1, source.getWidth() / Math.max(1, level));
        int h = Math.max(1, source.getHeight() / Math.max(1, level));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, false);
        Bitmap mosaic = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), false);
        return new DoodleColor(mosaic, null, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public IDoodle getDoodle() {
        return doodle;
    }

    @Override
    public void draw(Canvas canvas) {
        if (pen != DoodlePen.ERASER && color instanceof DoodleColor
                && ((DoodleColor) color).type == DoodleColor.Type.BITMAP_PATH) {
            stamp(canvas, ((DoodleColor) color).bitmaps);
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(size);
        pen.config(this, paint);
        canvas.drawPath(path, paint);
    }

    // Draws the pictures one after another along the stroke, each size wide, one size apart.
    private void stamp(Canvas canvas, Bitmap[] bitmaps) {
        if (bitmaps == null || bitmaps.length == 0) return;
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        float step = Math.max(1f, size);
        int index = 0;
        RectF dst = new RectF();
        do {
            float length = measure.getLength();
            for (float d = 0; d <= length; d += step) {
                measure.getPosTan(d, pos, null);
                Bitmap b = bitmaps[index++ % bitmaps.length];
                if (b == null || b.isRecycled()) continue;
                float half = size / 2f;
                float ratio = b.getHeight() / (float) Math.max(1, b.getWidth());
                dst.set(pos[0] - half, pos[1] - half * ratio, pos[0] + half, pos[1] + half * ratio);
                canvas.drawBitmap(b, null, dst, null);
            }
        } while (measure.nextContour());
    }
}
