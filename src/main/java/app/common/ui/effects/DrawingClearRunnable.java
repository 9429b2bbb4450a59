package app.common.ui.effects;

import com.rennelia.imagelibrary.view.DrawingView;

/**
 * Lets the hosting layout refresh its redo/undo buttons, then clears the
 * pending paths and refreshes the view.
 */
public class DrawingClearRunnable implements Runnable {
    public final DrawingView drawingView;

    public DrawingClearRunnable(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @Override
    public void run() {
        // The host selects its redo/undo buttons when its redo/undo counts are above zero
        drawingView.callback.onUndoRedoChanged();
        DrawingView view = drawingView;
        // The host's history callback runs before the pending paths are cleared; refresh then
        // redraws without them.
        view.redoStack.clear();
        view.invalidate();
    }
}
