/*
 * Hosts an eraser/repair editor over a doodle canvas. setBitmap copies the input, builds an
 * EraserDoodleView on the copy, wires its gesture listener and touch detector, and mounts it in
 * the image container in eraser mode. The toolbar made in initView switches between the eraser and
 * a brush coloured from the source bitmap, and runs undo and redo. A seek bar sets the pen size
 * and the preview width, showing a popup while it is dragged. notifyCallback sends the edited
 * bitmap to the stored callback, and initView runs in every constructor because setBitmap and the
 * pen override both use the views it finds.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.hzw.doodle.DoodleView;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

import app.common.ui.effects.EraserCancelClickListener;
import app.common.ui.effects.EraserSelectionListener;
import app.common.ui.effects.EraserBrushListener;
import app.common.ui.effects.ConfirmClickListener;

public class EraserBitmapLayout extends FrameLayout {
    public View repairButton;
    public View eraserButton;
    public View undoButton;
    public View redoButton;
    public BubbleSeekBar sizeSeekBar;
    public DoodleView doodleView;
    public PopupWindow sizePopup;
    public View popupContentView;
    public PaintModeView paintModeView;
    public FrameLayout imageContainer;
    /**
     * Mutable ARGB_8888 copy made by setBitmap. It is the canvas passed to the doodle view, the
     * texture for the repair brush, and the result of getBitmap while no editor exists.
     */
    public Bitmap sourceBitmap;
    /**
     * Receives the edited bitmap in notifyCallback. While it is null, confirming delivers nothing.
     */
    public DoodleViewLayout.DrawableGroup saveCallback;

    public EraserBitmapLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EraserBitmapLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EraserBitmapLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The same object as doodleView, typed as IDoodle. It stays null until setBitmap gets a
     * non-null bitmap, which is why every toolbar handler checks it first.
     */
    public IDoodle doodleEditor;
    /**
     * Created together with doodleEditor in setBitmap, so it is non-null whenever setSize reaches
     * its selectedItem.
     */
    public DoodleOnTouchGestureListener touchDetector;

    /**
     * Prefers the editor's rendered doodle bitmap, which includes the strokes, over the plain
     * source copy.
     */
    private Bitmap getBitmap() {
        if (this.doodleEditor != null) {
            return this.doodleEditor.getDoodleBitmap();
        } else {
            return this.sourceBitmap;
        }
    }

    private void setPaintModeViewWidth(int width) {
        if (paintModeView != null) {
            paintModeView.setPaintStrokeWidth(width);
        }
    }

    /**
     * Compares against the truncated current size. For example, an editor size of 20.7 and a
     * progress of 20 return early with nothing changed. Otherwise the pen size and any selected
     * item are resized together.
     */
    private void setSize(int size) {
        if (doodleEditor != null) {
            if ((int) doodleEditor.getSize() == size) {
                return;
            }
            doodleEditor.setSize(size);
            IDoodleItem item = touchDetector.selectedItem;
            if (item != null) {
                item.setSize(size);
            }
        }
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // copy() makes a new mutable ARGB_8888 bitmap, so the caller's bitmap is left as
            // given.
            this.sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.doodleView = new EraserDoodleView(getContext(), sourceBitmap, true, new EraserSelectionListener(this));
            this.doodleEditor = this.doodleView;
            this.touchDetector = new DoodleOnTouchGestureListener(this.doodleView, new EraserBrushListener(this));
            // The gesture listener is wrapped in a DoodleTouchDetector, which becomes the view's
            // default touch handling.
            DoodleTouchDetector encode = new DoodleTouchDetector(getContext(), this.touchDetector);
            this.doodleView.setDefaultTouchDetector(encode);
            this.doodleView.setPen(DoodlePen.BRUSH);
            this.doodleView.setShape(DoodleShape.HAND_WRITE);
            // White is only the starting brush colour. The repair button replaces it with the
            // source-bitmap colour.
            this.doodleView.setColor(new DoodleColor(0xFFFFFFFF));
            // Clearing first means that a second setBitmap replaces the previous canvas instead of
            // stacking another one.
            this.imageContainer.removeAllViews();
            this.imageContainer.addView(this.doodleView);
            if (this.doodleEditor != null) {
                // Switching to the eraser goes through the EraserDoodleView override, which
                // selects the eraser button and clears the repair button.
                this.doodleEditor.setPen(DoodlePen.ERASER);
                this.doodleEditor.setSize(this.doodleEditor.getSize());
            }
        }
    }

    public void setCallback(DoodleViewLayout.DrawableGroup callback) {
        this.saveCallback = callback;
    }

    /**
     * Does nothing if there is no bitmap or no callback. Otherwise the callback gets the editor's
     * output.
     */
    public void notifyCallback() {
        Bitmap saveBitmap = this.getBitmap();
        if (saveBitmap != null && this.saveCallback != null) {
            this.saveCallback.onConfirm(saveBitmap);
        }
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_eraser_bitmap, this);
        this.imageContainer = (FrameLayout) this.findViewById(R.id.image_container);
        // 8dp converted to pixels, e.g. 16px at density 2. This is the preview width until the
        // seek bar first reports a change.
        float defaultStrokeWith = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        this.popupContentView = LayoutInflater.from(getContext()).inflate(R.layout.view_set_stoke_width, null);
        this.paintModeView = (PaintModeView) popupContentView.findViewById(R.id.paint_view);
        // Full-width popup whose height follows its content, which holds the stroke-width preview.
        this.sizePopup = new PopupWindow(this.popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.sizePopup.setBackgroundDrawable(new BitmapDrawable());

        paintModeView.setPaintStrokeColor(Color.WHITE);
        paintModeView.setPaintStrokeWidth(defaultStrokeWith);

        this.findViewById(R.id.ib_editor_close).setOnClickListener(new EraserCancelClickListener(this));//Close
        this.findViewById(R.id.ib_editor_yes).setOnClickListener(new ConfirmClickListener(this));//Yes
        this.undoButton = this.findViewById(R.id.ib_editor_last);
        this.undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EraserBitmapLayout.this.doodleEditor != null) {
                    EraserBitmapLayout.this.doodleEditor.undo();
                }
            }
        });//Undo
        this.redoButton = this.findViewById(R.id.ib_editor_next);
        this.redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EraserBitmapLayout.this.doodleEditor != null) {
                    // Redoes exactly one step. The override then refreshes both button states.
                    EraserBitmapLayout.this.doodleEditor.redo(1);
                }
            }
        });//Redo
        this.eraserButton = this.findViewById(R.id.ib_editor_eraser);
        this.eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EraserBitmapLayout.this.doodleEditor != null) {
                    EraserBitmapLayout.this.doodleEditor.setPen(DoodlePen.ERASER);
                    EraserBitmapLayout.this.doodleEditor.setSize(EraserBitmapLayout.this.doodleEditor.getSize());
                }
            }
        });//Eraser
        this.repairButton = this.findViewById(R.id.ib_editor_repair);
        this.repairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EraserBitmapLayout.this.doodleEditor != null) {
                    // The brush paints from the source bitmap. The setPen override updates the
                    // button selection.
                    EraserBitmapLayout.this.doodleEditor.setPen(DoodlePen.BRUSH);
                    // Restores erased areas by painting the original pixels back.
                    EraserBitmapLayout.this.doodleEditor.setColor(new DoodleColor(sourceBitmap));
                    EraserBitmapLayout.this.doodleEditor.setSize(EraserBitmapLayout.this.doodleEditor.getSize());
                }
            }
        });//Repair
        this.sizeSeekBar = (BubbleSeekBar) this.findViewById(R.id.seekbar);

        BubbleSeekBar seekBar = this.sizeSeekBar;
        // The listener is registered after this call, so the starting value of 20 does not pass
        // through onProgressChanged here.
        seekBar.setProgress(20);
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {//Size
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The preview width is set before the zero check, so it also takes 0. The pen size
                // never gets 0: the bar is pushed back to 1 instead.
                setStrokeWidthFromSeek(EraserBitmapLayout.this,progress);
                if (progress <= 0) {
                    EraserBitmapLayout.this.sizeSeekBar.setProgress(1);
                } else {
                    setSizeFromSeek(EraserBitmapLayout.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
                if (EraserBitmapLayout.this.sizePopup != null && !EraserBitmapLayout.this.sizePopup.isShowing()) {
                    // measure(0, 0) uses an unspecified spec, so the content reports its natural
                    // height. The offset below needs that height before the popup is first shown.
                    if (EraserBitmapLayout.this.popupContentView.getMeasuredHeight() == 0) {
                        EraserBitmapLayout.this.popupContentView.measure(0, 0);
                    }
                    // Show the stroke preview just above the edit bar
                    int[] location = new int[2];
                    View csEditView = EraserBitmapLayout.this.findViewById(R.id.cs_edit);
                    csEditView.getLocationOnScreen(location);
                    // Example: cs_edit at screen y 1800 and a popup 200 high give 1600, so the
                    // popup is placed at y 1450, 150px higher.
                    int bottom = location[1] - EraserBitmapLayout.this.popupContentView.getMeasuredHeight();
                    EraserBitmapLayout.this.sizePopup.showAtLocation(csEditView, 0, 0, bottom - 150);
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The preview lives only while the finger is down.
                if (EraserBitmapLayout.this.sizePopup != null && EraserBitmapLayout.this.sizePopup.isShowing()) {
                    EraserBitmapLayout.this.sizePopup.dismiss();
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Unhandled
            }
        });
    }

    /**
     * Uses the seek progress directly as the doodle size, in the doodle view's own units, unlike
     * the dp-based starting preview.
     */
    static public void setSizeFromSeek(EraserBitmapLayout decl, int progress) {
        decl.setSize(progress);
    }

    /**
     * Uses the seek progress directly as the preview stroke width.
     */
    static public void setStrokeWidthFromSeek(EraserBitmapLayout decl, int progress) {
        decl.setPaintModeViewWidth(progress);
    }

    /**
     * Keeps the toolbar's selected states in sync with the canvas's pen and its undo/redo stacks.
     */
    public class EraserDoodleView extends DoodleView {

        public EraserDoodleView(Context context, Bitmap bitmap, boolean enableTouch, IDoodleListener listener) {
            super(context, bitmap, enableTouch, listener);
        }

        @Override
        public void setPen(IDoodlePen pen) {
            super.setPen(pen);
            // Compares by identity. Pens other than BRUSH and ERASER leave both buttons as they
            // were.
            if (pen == DoodlePen.BRUSH) {
                EraserBitmapLayout.this.repairButton.setSelected(true);
                EraserBitmapLayout.this.eraserButton.setSelected(false);
            } else if (pen == DoodlePen.ERASER) {
                EraserBitmapLayout.this.repairButton.setSelected(false);
                EraserBitmapLayout.this.eraserButton.setSelected(true);
            }
        }

        @Override
        public boolean redo(int times) {
            boolean result = super.redo(times);
            // The selected state marks availability: redo is lit while redo items remain, and undo
            // while any item exists.
            EraserBitmapLayout.this.redoButton.setSelected(getRedoItemCount() > 0);
            EraserBitmapLayout.this.undoButton.setSelected(getItemCount() > 0);
            return result;
        }

        @Override
        public boolean undo() {
            boolean result = super.undo();
            EraserBitmapLayout.this.redoButton.setSelected(getRedoItemCount() > 0);
            EraserBitmapLayout.this.undoButton.setSelected(getItemCount() > 0);
            return result;
        }

        @Override
        public void addItem(IDoodleItem item) {
            // A new stroke clears the redo stack, so redo turns off after drawing and undo turns
            // on.
            this.addItemInner(item);
            this.mRedoItemStack.clear();
            EraserBitmapLayout.this.redoButton.setSelected(getRedoItemCount() > 0);
            EraserBitmapLayout.this.undoButton.setSelected(getItemCount() > 0);
        }
    }
}
