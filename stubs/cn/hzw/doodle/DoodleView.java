/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;

/**
 * Drawing board over a picture. The picture is shown fitted and centred; strokes are kept in
 * picture coordinates, drawn over the picture in order, and can be undone and redone.
 */
public class DoodleView extends View implements IDoodle {

    public static final float DEFAULT_SIZE = 6;

    public final Bitmap mBitmap;
    public final IDoodleListener mDoodleListener;
    /**
     * mOptimizeDrawing, under the name the save callback (app.view.touch.DoodleResetTask) reads:
     * strokes are drawn straight into the doodle bitmap, which is drawn again after a save.
     */
    public final boolean 文由文法强谐文;
    /**
     * mIsSaving, under the name the save callback clears: true from save() until the listener runs
     * the callback it was handed; a save asked for meanwhile is ignored.
     */
    public boolean 法自自主善友善;
    public final List<IDoodleItem> mItemStack = new ArrayList<>();
    public final List<IDoodleItem> mRedoItemStack = new ArrayList<>();
    public IDoodlePen mPen = DoodlePen.BRUSH;
    public IDoodleShape mShape = DoodleShape.HAND_WRITE;
    public IDoodleColor mColor = new DoodleColor(0xFFFF0000);
    public float mSize;
    public IDoodleTouchDetector mDefaultTouchDetector;
    /**
     * The stroke being drawn, not yet added to the board.
     */
    public DoodlePath currentPath;
    private Bitmap mDoodleBitmap;
    private boolean mReady;
    private float mScale = 1f;
    private float mOffsetX;
    private float mOffsetY;
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener) {
        super(context);
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap is null!");
        }
        mBitmap = bitmap;
        mDoodleListener = listener;
        文由文法强谐文 = optimizeDrawing;
        mSize = DEFAULT_SIZE * context.getResources().getDisplayMetrics().density;
        mDoodleBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector detector) {
        mDefaultTouchDetector = detector;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScale = Math.min(w / (float) mBitmap.getWidth(), h / (float) mBitmap.getHeight());
        mOffsetX = (w - mBitmap.getWidth() * mScale) / 2f;
        mOffsetY = (h - mBitmap.getHeight() * mScale) / 2f;
        if (!mReady && w > 0 && h > 0) {
            mReady = true;
            if (mDoodleListener != null) {
                mDoodleListener.onReady(this);
            }
        }
    }

    /**
     * View x to picture x.
     */
    public float toX(float touchX) {
        return (touchX - mOffsetX) / mScale;
    }

    /**
     * View y to picture y.
     */
    public float toY(float touchY) {
        return (touchY - mOffsetY) / mScale;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDefaultTouchDetector != null) {
            return mDefaultTouchDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(mOffsetX, mOffsetY);
        canvas.scale(mScale, mScale);
        canvas.drawBitmap(mDoodleBitmap, 0, 0, mBitmapPaint);
        if (currentPath != null) {
            canvas.clipRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            currentPath.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Redraws the picture with every stroke of the history over it.
     */
    @Override
    public void refresh() {
        友公自文正自正(true);
        invalidate();
    }

    /**
     * refresh(), under the name the save callback calls it by.
     */
    public void 业强公等() {
        refresh();
    }

    /**
     * refreshDoodleBitmap, under the name the save callback calls it by: draws the picture and
     * every stroke of the history into a new doodle bitmap (all strokes, whatever drawAll says).
     */
    public void 友公自文正自正(boolean drawAll) {
        Bitmap rendered = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(rendered);
        for (IDoodleItem item : mItemStack) {
            item.draw(canvas);
        }
        mDoodleBitmap = rendered;
    }

    @Override
    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public Bitmap getDoodleBitmap() {
        return mDoodleBitmap;
    }

    /**
     * Hands the drawn picture to the listener, with the callback (app.view.touch.DoodleResetTask)
     * that ends the save; ignored while an earlier save has not ended.
     */
    public void save() {
        if (法自自主善友善) {
            return;
        }
        法自自主善友善 = true;
        new DoodleSaveTask(this).run();
    }

    @Override
    public void setPen(IDoodlePen pen) {
        if (pen == null) {
            throw new IllegalArgumentException("pen can't be null");
        }
        mPen = pen;
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        if (shape == null) {
            throw new IllegalArgumentException("shape can't be null");
        }
        mShape = shape;
    }

    @Override
    public IDoodleShape getShape() {
        return mShape;
    }

    @Override
    public void setColor(IDoodleColor color) {
        mColor = color;
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    @Override
    public void setSize(float size) {
        mSize = size;
    }

    @Override
    public float getSize() {
        return mSize;
    }

    /**
     * Adds a finished stroke; a new stroke ends what could be redone.
     */
    @Override
    public void addItem(IDoodleItem item) {
        addItemInner(item);
        mRedoItemStack.clear();
    }

    protected void addItemInner(IDoodleItem item) {
        if (item == null) {
            throw new IllegalArgumentException("item is null");
        }
        mItemStack.add(item);
        item.draw(new Canvas(mDoodleBitmap));
        invalidate();
    }

    @Override
    public boolean undo() {
        return undo(1);
    }

    /**
     * Takes back the last step strokes; false when there was nothing to take back.
     */
    public boolean undo(int step) {
        if (mItemStack.isEmpty()) {
            return false;
        }
        step = Math.min(step, mItemStack.size());
        for (int i = 0; i < step; i++) {
            mRedoItemStack.add(mItemStack.remove(mItemStack.size() - 1));
        }
        refresh();
        return true;
    }

    /**
     * Puts back the last step strokes taken back; false when there was nothing to put back.
     */
    @Override
    public boolean redo(int step) {
        if (mRedoItemStack.isEmpty()) {
            return false;
        }
        step = Math.min(step, mRedoItemStack.size());
        for (int i = 0; i < step; i++) {
            mItemStack.add(mRedoItemStack.remove(mRedoItemStack.size() - 1));
        }
        refresh();
        return true;
    }

    @Override
    public int getItemCount() {
        return mItemStack.size();
    }

    @Override
    public int getRedoItemCount() {
        return mRedoItemStack.size();
    }

    /**
     * Removes every stroke.
     */
    public void clear() {
        mItemStack.clear();
        mRedoItemStack.clear();
        refresh();
    }
}
