package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import app.common.ui.effects.LoadingDialog;
import imaging.core.bitmap.util.BitmapUtils;
import app.common.ui.effects.MattingClickListener;
import app.common.ui.effects.MattingCloseListener;
import app.common.ui.effects.MattingResultRunnable;

/**
 * Cut-out tool. First step: the image in a {@link DrawingView}, where "auto" runs the matting once
 * (MattingClickListener), the eraser and repair brushes take away or bring back parts of the image,
 * and undo / redo walk the drawing view's history. Confirm goes to the second step: the cut-out
 * over a chosen background in a {@link MattingBackgroundLayout} inside {@link #resultContainer}.
 * The first step's tools are those of the eraser panel, so its layout is layout_eraser_bitmap.
 */
public class MattingLayout extends FrameLayout {

    public MattingLayoutCallback callback;
    public OnMattingResultListener resultListener;

    /** Set once the automatic matting has run; it runs only once. */
    public boolean modified;
    public DrawingView drawingView;
    public LoadingDialog editor;

    /** The first step (drawing view and its tools); hidden when the result step shows. */
    public View progressView;
    public FrameLayout imageContainer;
    public FrameLayout resultContainer;
    public View autoButton;
    public View eraserButton;
    public View repairButton;
    public View undoButton;
    public View redoButton;
    public BubbleSeekBar sizeSeekBar;

    public MattingLayout(@NonNull Context context) {
        this(context, null);
    }

    public MattingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MattingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        FrameLayout editStep = new FrameLayout(context);
        LayoutInflater.from(context).inflate(R.layout.layout_eraser_bitmap, editStep, true);
        addView(editStep, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = editStep;
        resultContainer = new FrameLayout(context);
        resultContainer.setVisibility(GONE);
        addView(resultContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        imageContainer = progressView.findViewById(R.id.image_container);
        // The shared layout is titled for the eraser panel.
        TextView title = progressView.findViewById(R.id.tv_mirror_title);
        if (title != null) {
            title.setText(R.string.k5);
        }
        progressView.findViewById(R.id.ib_editor_close).setOnClickListener(new MattingCloseListener(this));
        progressView.findViewById(R.id.ib_editor_yes).setOnClickListener(new ConfirmClickListener(this));

        undoButton = progressView.findViewById(R.id.ib_editor_last);
        undoButton.setOnClickListener(new UndoClickListener(this));
        redoButton = progressView.findViewById(R.id.ib_editor_next);
        redoButton.setOnClickListener(new RedoClickListener(this));
        eraserButton = progressView.findViewById(R.id.ib_editor_eraser);
        eraserButton.setOnClickListener(new ModeClickListener(this, 0));
        repairButton = progressView.findViewById(R.id.ib_editor_repair);
        repairButton.setOnClickListener(new ModeClickListener(this, 1));
        eraserButton.setSelected(true);

        sizeSeekBar = progressView.findViewById(R.id.seekbar);
        sizeSeekBar.setProgress(30);
        sizeSeekBar.setOnProgressChangedListener(new SizeListener(this));

        // "Auto": over the top end corner of the image area.
        ImageView auto = new ImageView(context);
        auto.setImageResource(R.drawable.ic_tool_cutout);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = size / 4;
        auto.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        params.setMargins(padding, padding, padding, padding);
        editStep.addView(auto, params);
        auto.setOnClickListener(new MattingClickListener(this));
        autoButton = auto;
        updateButtons();
    }

    public void setCallback(MattingLayoutCallback callback) {
        this.callback = callback;
    }

    public void setResultListener(OnMattingResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Works on a mutable ARGB_8888 copy; the caller's bitmap stays as it is. The drawing view
     * draws its bitmap at its own pixel size, so once the image area is laid out the copy is
     * scaled down to fit it (SetBitmapTask) and the drawing view is centred there.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        imageContainer.post(new SetBitmapTask(this, bitmap.copy(Bitmap.Config.ARGB_8888, true)));
    }

    public final void showBitmap(Bitmap bitmap) {
        int width = imageContainer.getWidth();
        int height = imageContainer.getHeight();
        if (width > 0 && height > 0) {
            float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = BitmapUtils.scale(bitmap, scale, true);
            }
        }
        drawingView = new DrawingView(getContext(), bitmap);
        drawingView.setDrawingCallback(new DrawingHistoryCallback(this));
        drawingView.setPaintStrokeWidth(sizeSeekBar.getProgress());
        imageContainer.removeAllViews();
        imageContainer.addView(drawingView, new LayoutParams(bitmap.getWidth(), bitmap.getHeight(), Gravity.CENTER));
        modified = false;
        // A new drawing view starts erasing (its mode 0; applied on its first touch).
        eraserButton.setSelected(true);
        repairButton.setSelected(false);
        updateButtons();
    }

    /** Back from the result step to the cut-out step (the result step is dropped). */
    public void showEditStep() {
        resultContainer.removeAllViews();
        resultContainer.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
    }

    /** Erase (0) or repair (1). */
    public void setMode(int mode) {
        eraserButton.setSelected(mode == 0);
        repairButton.setSelected(mode == 1);
        if (drawingView != null) {
            drawingView.setMode(mode);
        }
    }

    /**
     * The drawing view's history holds every state, the first being the untouched image; undo
     * moves the newest state onto the redo list and shows the one before it.
     */
    public void undo() {
        if (drawingView == null || drawingView.getUndoCount() <= 0) {
            return;
        }
        String state = drawingView.undoStack.remove(drawingView.undoStack.size() - 1);
        drawingView.redoStack.add(state);
        showState(drawingView.undoStack.get(drawingView.undoStack.size() - 1));
        updateButtons();
    }

    public void redo() {
        if (drawingView == null || drawingView.getRedoCount() <= 0) {
            return;
        }
        String state = drawingView.redoStack.remove(drawingView.redoStack.size() - 1);
        drawingView.undoStack.add(state);
        showState(state);
        updateButtons();
    }

    /** Draws a saved state into the drawing view's layer. */
    public final void showState(String state) {
        Bitmap bitmap = state == null ? null : drawingView.decodeBase64(state);
        if (bitmap == null) {
            return;
        }
        drawingView.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawingView.canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap.recycle();
        drawingView.invalidate();
    }

    /** Undo / redo show as selected while there is something to undo / redo. */
    public final void updateButtons() {
        undoButton.setSelected(drawingView != null && drawingView.getUndoCount() > 0);
        redoButton.setSelected(drawingView != null && drawingView.getRedoCount() > 0);
    }

    /** Told when the user leaves the tool or confirms the cut-out (the editor casts it to its own type). */
    public interface MattingLayoutCallback {
    }

    /** Receives the finished image of the result step. */
    public interface OnMattingResultListener {
    }

    /**
     * Confirm of the first step: shows the result step (MattingResultRunnable) for the current
     * cut-out. The result step reaches this layout through {@link MattingLayoutListener#owner}.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        public final MattingLayout parent;

        public ConfirmClickListener(MattingLayout parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            if (parent.drawingView == null) {
                return;
            }
            parent.post(new MattingResultRunnable(new MattingLayoutListener(this)));
        }
    }

    /** setBitmap's second half, run once the image area has its size. */
    public static class SetBitmapTask implements Runnable {
        public final MattingLayout layout;
        public final Bitmap bitmap;

        public SetBitmapTask(MattingLayout layout, Bitmap bitmap) {
            this.layout = layout;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            layout.showBitmap(bitmap);
        }
    }

    /** The drawing view's history callback: refreshes the undo and redo buttons. */
    public static class DrawingHistoryCallback implements DrawingView.DrawingCallback {
        public final MattingLayout layout;

        public DrawingHistoryCallback(MattingLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onUndoRedoChanged() {
            layout.updateButtons();
        }
    }

    public static class UndoClickListener implements View.OnClickListener {
        public final MattingLayout layout;

        public UndoClickListener(MattingLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            layout.undo();
        }
    }

    public static class RedoClickListener implements View.OnClickListener {
        public final MattingLayout layout;

        public RedoClickListener(MattingLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            layout.redo();
        }
    }

    public static class ModeClickListener implements View.OnClickListener {
        public final MattingLayout layout;
        public final int mode;

        public ModeClickListener(MattingLayout layout, int mode) {
            this.layout = layout;
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            layout.setMode(mode);
        }
    }

    /** Brush size from the seek bar (at least 1). */
    public static class SizeListener extends BubbleSeekBar.OnProgressChangedListener {
        public final MattingLayout layout;

        public SizeListener(MattingLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            if (layout.drawingView != null) {
                layout.drawingView.setPaintStrokeWidth(Math.max(1, progress));
            }
        }
    }
}
