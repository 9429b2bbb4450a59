// A small working replacement for Android-SpinKit's ShapeSprite (not served by any registry), under
// the name that the relocated copy in src (shape.BoundsRectDrawable) uses: a sprite that paints a
// shape with one colour; drawShape is drawChild.
package app.editor.puzzle.sticker.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class BrushHolder extends SpriteDrawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color = Color.WHITE;

    @Override
    public int getSpriteAlpha() {
        return color;
    }

    @Override
    public void setSpriteAlpha(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * spriteAlpha / 255);
        drawChild(canvas, paint);
    }

    public abstract void drawChild(Canvas canvas, Paint paint);
}
