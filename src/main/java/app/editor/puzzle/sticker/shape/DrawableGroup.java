/*
 * Composite sprite drawable. A subclass supplies child sprites once, during construction. The
 * group then passes bounds, start, stop and alpha on to every child, and draws them after its own
 * content. A null children array is accepted throughout and treated as having no children.
 */
package app.editor.puzzle.sticker.shape;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.editor.puzzle.sticker.util.StickerHelper;

public abstract class DrawableGroup extends SpriteDrawable {

    public int alpha;

    public SpriteDrawable[] children;

    public DrawableGroup() {
        // This runs inside the base constructor, before subclass field initialisers.
        // createChildren must therefore not rely on subclass fields.
        children = createChildren();
        if (children != null) {
            for (SpriteDrawable child : children) {
                // Registers the group as each child's callback.
                child.setCallback(this);
            }
        }
        // Called even when children is null; the default does nothing.
        onChildrenSet(children);
    }

    public abstract SpriteDrawable[] createChildren();

    public void onChildrenSet(SpriteDrawable... children) {

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawChildren(canvas);
    }

    @Override
    public boolean isRunning() {
        // The group counts as running while any child is running or while its own animation runs.
        return StickerHelper.anyRunning(children) || super.isRunning();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (children != null) {
            for (SpriteDrawable child : children) {
                // Every child gets the group's full bounds, so the children overlay one another.
                child.setBounds(bounds);
            }
        }
    }

    @Override
    public void start() {
        super.start();
        StickerHelper.startAll(children);
    }

    @Override
    public void stop() {
        super.stop();
        StickerHelper.stopAll(children);
    }

    public int childCount() {
        return children == null ? 0 : children.length;
    }

    @Override
    public void setSpriteAlpha(int alpha) {
        this.alpha = alpha;
        // The value is stored for getSpriteAlpha. The loop goes through childCount, so a null
        // array is skipped safely.
        for (int i = 0; i < childCount(); i++) {
            getChild(i).setSpriteAlpha(alpha);
        }
    }

    public void drawChildren(Canvas canvas) {
        if (children != null) {
            for (SpriteDrawable child : children) {
                // Saving and restoring around each child keeps one child's transforms or clips
                // from affecting the next.
                int saveCount = canvas.save();
                child.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public int getSpriteAlpha() {
        return alpha;
    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    public SpriteDrawable getChild(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException when children is
        // non-null.
        return children == null ? null : children[index];
    }

    @Override
    public ValueAnimator createAnimation() {
        // The group has no animation of its own; motion comes from the children started in
        // start().
        return null;
    }
}
