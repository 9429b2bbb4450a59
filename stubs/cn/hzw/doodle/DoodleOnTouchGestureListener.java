/*
 * Working replacement of the doodle library cn.hzw.doodle (1993hzw "Doodle"), which no registry
 * serves. Only the members the app calls; strokes are really drawn on the bitmap.
 */
package cn.hzw.doodle;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.doodle.core.GestureDetectorBase;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * Turns finger moves on the board into strokes: a stroke is begun on touch down, follows the
 * finger, and is added to the board (and its history) when the finger is lifted. A pinch or a
 * cancelled touch drops the stroke under way (the board does not zoom).
 */
public class DoodleOnTouchGestureListener implements GestureDetectorBase.Listener {

    public interface ISelectionListener {

        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    public final DoodleView doodle;
    public final ISelectionListener selectionListener;
    /**
     * The picked item, null while none is picked.
     */
    public IDoodleSelectableItem selectedItem;
    public DoodlePath currentPath;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        this.doodle = doodle;
        this.selectionListener = listener;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return selectedItem;
    }

    public void onDown(float viewX, float viewY) {
        currentPath = new DoodlePath(doodle, doodle.toX(viewX), doodle.toY(viewY));
        doodle.currentPath = currentPath;
        doodle.invalidate();
    }

    public void onMove(float viewX, float viewY) {
        if (currentPath != null) {
            currentPath.lineTo(doodle.toX(viewX), doodle.toY(viewY));
            doodle.invalidate();
        }
    }

    public void onUp(float viewX, float viewY) {
        if (currentPath != null) {
            currentPath.lineTo(doodle.toX(viewX), doodle.toY(viewY));
            DoodlePath path = currentPath;
            currentPath = null;
            doodle.currentPath = null;
            doodle.addItem(path);
        }
    }

    @Override
    public void onDown(MotionEvent event) {
        onDown(event.getX(), event.getY());
    }

    @Override
    public void onScroll(MotionEvent event) {
        onMove(event.getX(), event.getY());
    }

    @Override
    public void onScaleBegin(ScaleGestureDetector detector) {
        dropStroke();
    }

    @Override
    public void onUpOrCancel(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onUp(event.getX(), event.getY());
        } else {
            dropStroke();
        }
    }

    private void dropStroke() {
        currentPath = null;
        doodle.currentPath = null;
        doodle.invalidate();
    }
}
