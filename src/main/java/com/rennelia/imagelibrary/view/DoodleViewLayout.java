/*
 * Hosts a doodle editor over a bitmap, with undo, redo, paint and eraser buttons, a stroke-width
 * seek bar with a preview popup, a colour picker and a strip of sticker thumbnails. The
 * constructors call initView, which inflates the layout, wires the controls and loads the
 * thumbnail list. setBitmap must come after that: it builds the editor view, installs it and
 * applies the default pen, shape and colour. Until then editor is null and every colour, shape and
 * size setter does nothing. The static apply and set helpers pass colour, style and shape choices
 * to private setters, which build DoodleColor values and remember the last solid colour in
 * selectedValue.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.hzw.doodle.DoodleView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import java.util.List;

import drawing.common.util.bitmap.DrawableConverter;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePath;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import app.common.ui.effects.DoodleClickListener;
import app.common.ui.effects.DoodleBrushListener;
import app.common.ui.effects.DoodleApplyRunnable;
import app.common.ui.effects.DoodleSelectListener;
import app.common.ui.effects.DoodleCallback;
import app.common.ui.effects.EraserClickListener;
import app.common.ui.effects.LoadingDialog;
import app.common.ui.effects.DoodleConfirmListener;
import app.common.ui.effects.CancelClickListener;
import app.common.ui.effects.DoodleModeListener;
import app.common.editor.model.StickerItem;
import app.common.editor.StickerLoader;
import app.common.editor.StickerLoader.LoaderHolder;

public class DoodleViewLayout extends FrameLayout {

    public BubbleSeekBar seekBar;
    public FrameLayout imageContainer;
    public DoodleView doodleView;
    public View lastButton;
    public View paintButton;
    public View eraserButton;
    public View redoButton;
    public ColorPickerView colorPicker;
    public LoadingDialog loadingDialog;
    public ThumbnailAdapter listAdapter;
    public List<StickerItem> items;
    public static final int DEFAULT_MODE = 0;
    public DrawableGroup callback;
    public PopupWindow popupWindow;
    public View popupView;
    /**
     * Stroke width in density-independent units, taken from the seek bar. applyPaintSize
     * multiplies it by screen density, so 50 on a density 2.0 screen gives an editor size of 100
     * px.
     */
    public float paintWidth;
    public PaintModeView paintModeView;
    /**
     * Only the boolean constructor sets this, and it does so before initView, so only that path
     * takes initView's mosaic branch.
     */
    public boolean mosaicEnabled = false;
    /**
     * Kept so applyPaintSize can reach the gesture listener's selectedItem and resize the selected
     * stroke.
     */
    public DoodleOnTouchGestureListener appConfigCallback;
    /**
     * Chooses how colour-picker changes are applied: 1 gives a dotted line, 2 a shadow layer, and
     * any other value a plain colour. CrashCallback.setPen also uses it as the thumbnail index to
     * select when the pen is not the eraser.
     */
    public int colorMode = DEFAULT_MODE;
    /**
     * Last colour passed to the plain, dotted-line or shadow-layer setter, starting at -1. It is
     * stored even while editor is null, so the setStyle helpers can reapply it in another style.
     */
    public int selectedValue = -1;
    public Bitmap bitmap;
    /**
     * The same object as doodleView, seen through the IDoodle interface. It is null until
     * setBitmap runs, and each setter checks for that.
     */
    public IDoodle editor;
    // the names DoodleModeListener reads: the doodle view, and the colour strip shown for the colour modes
    public DoodleView paintView;
    public View canvasView;
    public DoodleViewLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Returns the editor's current drawing once an editor exists, and otherwise the bitmap last
     * passed to setBitmap, which is null before any call.
     */
    private Bitmap getBitmap(){
        if (editor != null){
            return editor.getDoodleBitmap();
        }
        return bitmap;
    }
    public DoodleViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DoodleViewLayout(@NonNull Context context,boolean mosaicEnabledd) {
        super(context);
        this.mosaicEnabled = mosaicEnabledd;
        initView(context);
    }

    public DoodleViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each call builds a new CrashCallback, so earlier strokes and undo history are dropped and
     * removeAllViews swaps the old view out. The default brush, hand-write shape and white colour
     * go through CrashCallback.setPen, which also selects thumbnail colorMode. updatePaintMode
     * then switches to mosaic when that mode is enabled.
     */
    public void setBitmap(Bitmap bitmapp){
        this.bitmap = bitmapp;
        doodleView = new CrashCallback(getContext(),bitmap,true,new DoodleCallback(this));
        editor = doodleView;
        paintView = doodleView;
        appConfigCallback = new DoodleOnTouchGestureListener(doodleView,new DoodleBrushListener(this));
        // The touch detector wraps the gesture listener, which reports back through
        // DoodleBrushListener.
        DoodleTouchDetector doodleOnTouchGestureListener = new DoodleTouchDetector(getContext(), appConfigCallback);
        doodleView.setDefaultTouchDetector(doodleOnTouchGestureListener);
        doodleView.setPen(DoodlePen.BRUSH);
        doodleView.setShape(DoodleShape.HAND_WRITE);
        doodleView.setColor(new DoodleColor(Color.WHITE));
        imageContainer.removeAllViews();
        imageContainer.addView(doodleView);
        updatePaintMode();
    }
    public void setCallback(DrawableGroup callback) {
        this.callback = callback;
    }
    public final void initView(Context context) {
       // The loader must be initialised before LoaderHolder.instance.loadStickers is used further
       // down.
       LoaderHolder.init(context);
       FrameLayout.inflate(context, R.layout.layout_doodle_view,this);
        imageContainer = findViewById(R.id.image_container);
        colorPicker = findViewById(R.id.colorPickerView);
        canvasView = colorPicker;
        colorPicker.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // The same picked colour is applied as a dotted line, a shadow layer or a plain
                // colour, depending on colorMode.
                if (colorMode == 1){
                    applyDottedLine(DoodleViewLayout.this,color);
                } else if (colorMode == 2){
                    applyShapeLayer(DoodleViewLayout.this,color);
                } else {
                    applyColor(DoodleViewLayout.this,color);
                }
                colorPicker.setIndicatorColor(color);
            }
        });

        lastButton = findViewById(R.id.ib_editor_last);
        lastButton.setOnClickListener(new DoodleSelectListener(this));

        redoButton =  findViewById(R.id.ib_editor_next);
        redoButton.setOnClickListener(new DoodleClickListener(this));

        paintButton =  findViewById(R.id.ib_editor_paint);
        paintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In non-mosaic mode this sets the BRUSH pen again, which leaves eraser mode.
                // Colour and shape stay as they were.
                updatePaintMode();
            }
        });
        eraserButton = findViewById(R.id.ib_editor_eraser);
        eraserButton.setOnClickListener(new EraserClickListener(this));

        seekBar =  findViewById(R.id.seekbar_filter);
        // The listener is not attached yet, so this only positions the bar. paintWidth is set to
        // the matching 50 further down.
        seekBar.setProgress(50);
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The preview width follows progress even at 0. In that case the editor size is
                // left alone and the bar is pushed back to 1.
                applyPaintWidth(DoodleViewLayout.this,progress);
                if (progress <= 0){
                    seekBar.setProgress(1);
                } else {
                    applyPaintSize(DoodleViewLayout.this);
                }
            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
                // The popup is shown once per drag. It is measured first if it has not been laid
                // out yet, then placed one popup height above the top of the cs_edit anchor, plus
                // 150 px more. For example, an anchor at screen y 1600 and a 300 px popup give y
                // 1300, shown at 1150.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    if (popupView.getMeasuredHeight() == 0) {
                        popupView.measure(0, 0);
                    }
                    int[] location = new int[2];
                    View anchorView = findViewById(R.id.cs_edit);
                    anchorView.getLocationOnScreen(location);
                    int y = location[1] - popupView.getMeasuredHeight();
                    popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, y - 150);

                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Releasing the bar hides the width preview.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });


        findViewById(R.id.ib_editor_close).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.ib_editor_yes).setOnClickListener(new DoodleConfirmListener(this));

        RecyclerView rvMirror = findViewById(R.id.rv_mirror);
        // Turning off change animations stops notifyItemChanged, used for selection, from
        // cross-fading each changed thumbnail.
        SimpleItemAnimator rvAnimation = ((SimpleItemAnimator)rvMirror.getItemAnimator());
        if (rvAnimation != null){
            rvAnimation.setSupportsChangeAnimations(false);
        }
        // The adapter binds from the items field. That is the same list given to submitList, so
        // selection flags changed in place show up on rebind.
        listAdapter = new ThumbnailAdapter(context, new StickerItem.DiffCallback());
        rvMirror.setAdapter(listAdapter);
        if (mosaicEnabled){
            mosaicEnabled = true;
            colorPicker.setVisibility(GONE);
            items = LoaderHolder.instance.loadStickers(getContext(),"mosaic");
            listAdapter.submitList(items);
            // editor is still null at this point, so this returns at once. The mosaic pen is
            // applied when setBitmap calls it again.
            updatePaintMode();
        } else {
            items = LoaderHolder.instance.loadStickers(context,"doodle");
            listAdapter.submitList(items);
        }

        paintWidth = 50;
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.view_set_stoke_width, null);
        paintModeView = popupView.findViewById(R.id.paint_view);
        // The popup spans the full width and wraps its content height. It shows paintModeView,
        // which previews stroke width in white.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        paintModeView.setPaintStrokeColor(Color.WHITE);
        paintModeView.setPaintStrokeWidth(paintWidth);
    }
    /**
     * A DoodleView that keeps the paint, eraser, undo and redo buttons and the thumbnail selection
     * in step with the editor's state.
     */
    public class CrashCallback extends DoodleView {

        public CrashCallback(Context context, Bitmap bitmap, boolean mirrorEnabled, IDoodleListener listener) {
            super(context, bitmap,mirrorEnabled,listener);
        }

        @Override
        public void setPen(IDoodlePen pen) {
            super.setPen(pen);
            // The eraser clears the thumbnail selection. Any other pen selects the thumbnail at
            // index colorMode, so that index must be in range whenever items is non-empty.
            if (pen == DoodlePen.ERASER) {
                paintButton.setSelected(false);
                eraserButton.setSelected(true);
                selectItem(DoodleViewLayout.this,-1);
            } else {
                paintButton.setSelected(true);
                eraserButton.setSelected(false);
                selectItem(DoodleViewLayout.this,colorMode);
            }
        }

        @Override
        public boolean redo(int index) {
            boolean undoTo = super.redo(index);
            // The redo button is marked selected while redo steps remain, and the undo button
            // while any item is drawn.
            redoButton.setSelected(getRedoItemCount() > 0);
            lastButton.setSelected(getItemCount() > 0);
            return undoTo;
        }

        @Override
        public boolean undo() {
            boolean undodo = super.undo();
            redoButton.setSelected(getRedoItemCount() > 0);
            lastButton.setSelected(getItemCount() > 0);
            return undodo;
        }

        @Override
        public void addItem(IDoodleItem item) {
            // Adds through addItemInner and then empties the redo stack, so any new stroke
            // discards redo history.
            addItemInner(item);
            // list inherited from DoodleView
            mRedoItemStack.clear();
            redoButton.setSelected(getRedoItemCount() > 0);
            lastButton.setSelected(getItemCount() > 0);
        }
    }

    /**
     * Returns at once until setBitmap has made an editor. Mosaic mode sets the mosaic pen, the
     * hand-write shape and a colour from DoodlePath.getMosaicColor with an argument of 100.
     */
    public final void updatePaintMode(){
        if (editor == null) return;
        if (!mosaicEnabled){
            editor.setPen(DoodlePen.BRUSH);

        } else {
            editor.setPen(DoodlePen.MOSAIC);
            editor.setShape(DoodleShape.HAND_WRITE);
            setColorBitmap(DoodlePath.getMosaicColor(editor, 100));
        }
    }

    /**
     * Stops at the first selected item, so it relies on at most one being selected. selectItem
     * keeps that true by clearing before it sets.
     */
    public final void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            StickerItem item = items.get(i);
            if (item.selected) {
                item.selected = false;
                listAdapter.notifyItemChanged(i);
                break;
            }
        }

    }

    public class ThumbnailAdapter extends ListAdapter<StickerItem, RecyclerView.ViewHolder> {
        public final Context context;
        public final DoodleViewLayout layout = DoodleViewLayout.this;

        public ThumbnailAdapter(Context context, @NonNull DiffUtil.ItemCallback<StickerItem> diffCallback) {
            super(diffCallback);
            this.context = context;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            final BrushHolder brushHolder = (BrushHolder) holder;
            // Reads the outer items list rather than getItem, so positions must match the list
            // that was submitted.
            final StickerItem item = items.get(pos);
            // A new click listener is built on each bind, holding this adapter, the item, its
            // position and its holder.
            brushHolder.itemView.setOnClickListener(new DoodleModeListener(this, item, pos, brushHolder));
            ShapeAppearanceModel shapeAppearanceModel = brushHolder.image.getShapeAppearanceModel();
            // Rounds all four corners to 3 dp, converted to pixels with the display density.
            ShapeAppearanceModel bottomRight = shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics())).build();
            brushHolder.image.setShapeAppearanceModel(bottomRight);
            brushHolder.image.setImageBitmap(BitmapFactory.decodeFile(item.path));
            // The stroke overlay marks the selected thumbnail.
            brushHolder.strokeIcon.setVisibility(item.selected?View.VISIBLE:View.GONE);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_graffiti, parent, false);
            return new BrushHolder(view);
        }
    }

    public static void applyPaintWidth(DoodleViewLayout v, int progress) {
        v.setPaintModeViewWidth(progress);
    }

    /**
     * Converts paintWidth to pixels. The editor's size is cast to int before comparing, so an
     * editor size of 100.4 against a target of 100.0 counts as equal and nothing changes. When the
     * size does change, the stroke that the gesture listener has selected is resized too.
     */
    public static void applyPaintSize(DoodleViewLayout v) {
        if (v.editor == null) return;
        float size = v.paintWidth * v.getResources().getDisplayMetrics().density;
        if ((int)v.editor.getSize() != size) {
            v.editor.setSize(size);
            IDoodleItem item =v.appConfigCallback.selectedItem;
            if (item != null) {
                item.setSize(size);
            }
        }
    }

    public static void applyDottedLine(DoodleViewLayout v, int color) {
        v.setDoodleDottedLine(color);
    }

    public static void applyShapeLayer(DoodleViewLayout v, int color) {
        v.setDoodleColorShapeLayer(color);
    }

    public static void applyBitmapMode(DoodleViewLayout v, Drawable drawable) {
        v.setColorBitmapMode(drawable);
    }

    /**
     * Reapplies the remembered selectedValue as a shadow layer. The dotted-line and plain-colour
     * variants below do the same for their styles.
     */
    public static void applySelectedShapeLayer(DoodleViewLayout v) {
        v.setDoodleColorShapeLayer(v.selectedValue);
    }

    public static void applySelectedColor(DoodleViewLayout v) {
        v.setDoodleColor(v.selectedValue);
    }

    public static void applyBitmapPath(DoodleViewLayout v, Bitmap[] bitmaps) {
        v.setDoodleColorBitmapPath(bitmaps);
    }

    public static void applyShape(DoodleViewLayout v, IDoodleShape shape) {
        v.setShape(shape);
    }

    public static void applySelectedDottedLine(DoodleViewLayout v) {
        v.setDoodleDottedLine(v.selectedValue);
    }

    public static void applyColor(DoodleViewLayout v, int color) {
        v.setDoodleColor(color);
    }

    public static void applyColorBitmap(DoodleViewLayout v, DoodleColor shader) {
        v.setColorBitmap(shader);
    }

    /**
     * Does nothing until the popup's preview view exists, so paintWidth only follows the bar after
     * initView has finished.
     */
    private  void setPaintModeViewWidth(int progress) {
        if (paintModeView != null) {
            paintWidth = progress;
            paintModeView.setPaintStrokeWidth(paintWidth);
        }
    }

    // DoodleModeListener's names for the helpers above
    public static void setMode(DoodleViewLayout v, int pos) {
        selectItem(v, pos);
    }

    /**
     * Same as updatePaintMode: reapplies the brush, or in mosaic mode the mosaic pen, shape and
     * colour.
     */
    public final void refreshState() {
        updatePaintMode();
    }

    public static void setShape(DoodleViewLayout v, IDoodleShape shape) {
        applyShape(v, shape);
    }

    public static void loadBitmaps(DoodleViewLayout v, Bitmap[] bitmaps) {
        applyBitmapPath(v, bitmaps);
    }

    public static void setStyleOne(DoodleViewLayout v) {
        applySelectedDottedLine(v);
    }

    public static void setStyleTwo(DoodleViewLayout v) {
        applySelectedShapeLayer(v);
    }

    public static void setStyleDefault(DoodleViewLayout v) {
        applySelectedColor(v);
    }

    public static void applyPaint(DoodleViewLayout v, DoodleColor shader) {
        applyColorBitmap(v, shader);
    }

    /**
     * Does nothing on an empty list. -1 only clears the selection. Any other value clears it and
     * marks that index, so pos must be a valid index into items.
     */
    public static void selectItem(DoodleViewLayout v,int pos) {
        if (!v.items.isEmpty()) {
            if (pos == -1){
                v.clearSelection();
            } else {
                v.clearSelection();
                StickerItem item = v.items.get(pos);
                if (item != null) {
                    item.selected = true;
                }
                v.listAdapter.notifyItemChanged(pos);
            }
        }
    }
    /**
     * The three overloads accept a bitmap, a ready DoodleColor or a drawable. A drawable is first
     * turned into a bitmap.
     */
    private void setColorBitmap(Bitmap bitmap){
        if (editor != null){
            DoodleColor shader = new DoodleColor(bitmap);
            editor.setColor(shader);
        }
    }

    private void setColorBitmap(DoodleColor shader){
        if (editor != null){
            editor.setColor(shader);
        }
    }
    private void setColorBitmap(Drawable drawable){
        if (editor != null){
            Bitmap bitmap = DrawableConverter.toBitmap(drawable);
            setColorBitmap(bitmap);
        }
    }
    /**
     * Unlike setColorBitmap, this tiles the bitmap with REPEAT on both axes and no matrix.
     */
    private void setColorBitmapMode(Drawable drawable){
        if (editor != null){
            Bitmap bitmap = DrawableConverter.toBitmap(drawable);
            DoodleColor shader = new DoodleColor(bitmap, null, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            editor.setColor(shader);
        }
    }

    /**
     * Records the colour even without an editor, so a later setStyle call can reuse it.
     */
    private void setDoodleColor(int color) {
        this.selectedValue = color;
        if (editor != null){
            editor.setColor(new DoodleColor(color));
        }
    }

    /**
     * Sets a bitmap-path colour with color 0. selectedValue is left unchanged, so the setStyle
     * helpers still reuse the last solid colour.
     */
    private void setDoodleColorBitmapPath(Bitmap[] bitmap) {
        if (editor != null){
            DoodleColor shader = new DoodleColor();
            shader.type = DoodleColor.Type.BITMAP_PATH;
            shader.color = 0;
            shader.bitmaps = bitmap;
            editor.setColor(shader);
        }
    }

    /**
     * Stores the colour, then sets a shadow-layer DoodleColor carrying that colour.
     */
    private void setDoodleColorShapeLayer(int color) {
        this.selectedValue = color;
        if (editor != null){
            DoodleColor shader = new DoodleColor();
            shader.type = DoodleColor.Type.SHADOW_LAYER;
            shader.color = color;
            editor.setColor(shader);
        }
    }

    /**
     * Same pattern as the shadow layer, with the dotted-line type.
     */
    private void setDoodleDottedLine(int color) {
        this.selectedValue = color;
        if (editor != null){
            DoodleColor shader = new DoodleColor();
            shader.type = DoodleColor.Type.DOTTED_LINE;
            shader.color = color;
            editor.setColor(shader);
        }
    }

    private void setShape(IDoodleShape shape) {
        if (editor != null){
            editor.setShape(shape);
        }
    }


    /**
     * Host callback stored by setCallback, with a cancel action and a confirm action that receives
     * a bitmap.
     */
    public interface DrawableGroup {
        void onCancel();

        void onConfirm(Bitmap bitmap);
    }

    /**
     * Holds the thumbnail image, the selection stroke overlay and the root of an item_graffiti
     * row.
     */
    public static class BrushHolder extends RecyclerView.ViewHolder {

        public View itemRoot;
        public ShapeableImageView image;
        public ImageView strokeIcon;

        public BrushHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot  = itemView.findViewById(R.id.item_root);
            image = itemView.findViewById(R.id.iv_mirror);
            strokeIcon = itemView.findViewById(R.id.iv_stroke);
        }
    }
    /**
     * Reads the bitmap on the calling thread, then posts a DoodleApplyRunnable carrying it to the
     * main looper.
     */
    public void postBitmapUpdate(){
        Bitmap bitmap = DoodleViewLayout.this.getBitmap();
        new Handler(Looper.getMainLooper()).post(new DoodleApplyRunnable(DoodleViewLayout.this,bitmap));
    }
}
