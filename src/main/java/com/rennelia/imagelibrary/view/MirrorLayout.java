/*
 * Builds a mirror-effect editor panel. It inflates a square container and a horizontal
 * RecyclerView of layout options, then fills the container for the chosen mode with one or two
 * image views showing the source bitmap and flipped copies of it. setBitmap must come first,
 * because every mode reads sourceBitmap; it then shows mode 1, which matches the option
 * preselected in init. Each mode switch replaces the container's child views, reassigns firstImage
 * and secondImage, and attaches touch listeners that each receive this layout. The option list
 * lives in items, which the nested adapter reads by position when it binds rows.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.rennelia.imagelibrary.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ui.effects.MirrorTouchListener;
import app.common.ui.effects.MirrorSyncListener;
import app.common.ui.effects.MirrorItemClickListener;
import app.common.ui.effects.LoadingDialog;
import app.common.ui.effects.MirrorVerticalFlipListener;
import app.common.ui.effects.MirrorHorizontalFlipListener;
import app.common.ui.effects.MirrorVerticalFlipCopyListener;
import app.common.ui.effects.MirrorCloseListener;
import app.common.ui.effects.MirrorClickListener;
import app.common.ui.effects.MirrorZoomListener;
import app.common.ui.model.BoundsRectDrawable;

public class MirrorLayout extends FrameLayout {
    public static final String TAG = MirrorLayout.class.getSimpleName();

    public Callback callback;
    public int mode;
    public Bitmap sourceBitmap;
    /**
     * Bitmap shown in firstImage for the current mode; despite the name it is the unflipped
     * sourceBitmap in modes 2, 4, 6, 7 and 8.
     */
    public Bitmap mirroredBitmap;
    /**
     * Bitmap shown in secondImage; in modes 1 and 7 it is the sourceBitmap object itself,
     * otherwise a new flipped bitmap.
     */
    public Bitmap rightBitmap;

    /**
     * Set by applyMode in modes 1 to 8; mode 0 does not touch these fields.
     */
    public TouchImageView firstImage;
    public TouchImageView secondImage;
    public Orientation adapter;
    /**
     * Option rows, with index 1 starting selected. The adapter binds from this list rather than
     * from its own current list, so the two must agree in length and order.
     */
    public List<BoundsRectDrawable> items;

    /**
     * Display width in pixels, used as both side lengths of the square mirror container.
     */
    public int screenWidth;

    public LoadingDialog optionDialog;

    public MirrorLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MirrorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MirrorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors; screenWidth must be set here before applyMode sizes the
     * container from it.
     */
    public final void init(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        FrameLayout.inflate(getContext(), R.layout.layout_mirror, this);

        findViewById(R.id.ib_editor_close).setOnClickListener(new MirrorCloseListener(this));
        findViewById(R.id.ib_editor_yes).setOnClickListener(new MirrorClickListener(this));
        RecyclerView rvOrientation = findViewById(R.id.rv_mirror);

        // Assigned inline so that the field holds the same adapter the RecyclerView uses.
        rvOrientation.setAdapter((adapter = new Orientation(context, new BoundsRectDrawable.DiffCallback())));

        TypedArray iconsArray = context.getResources().obtainTypedArray(R.array.array_mirror_icon);
        // The row count comes from the length of the same array read as ints; the titles array
        // needs at least that many entries, or textsList[i] throws ArrayIndexOutOfBoundsException.
        int[] iconsLength = context.getResources().getIntArray(R.array.array_mirror_icon);
        String[] textsList = context.getResources().getStringArray(R.array.array_mirror_title);
        items = new ArrayList<>();
        for (int i = 0; i < iconsLength.length; i++) {
            BoundsRectDrawable item = new BoundsRectDrawable();
            // Falls back to the default icon when the entry at i is not a resource reference.
            item.iconRes = iconsArray.getResourceId(i, R.mipmap.ic_default_none);
            item.title = textsList[i];
            // Preselects index 1, the same mode that setBitmap shows first.
            if (i == 1) {
                item.selected = true;
            }
            items.add(item);
        }
        adapter.submitList(items);
        // A TypedArray must be recycled after its last read, and every getResourceId call has
        // finished by this point.
        iconsArray.recycle();
    }

    /**
     * Copies into a new mutable ARGB_8888 bitmap so the flips below never share the caller's
     * object, then shows mode 1. A null argument throws NullPointerException at copy.
     */
    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        applyMode(1);
    }

    /**
     * set callback for mirror layout
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Mode 1 flips vertically, mode 2 horizontally; any other mode returns null.
     */
    public Bitmap mirrorBitmap(Bitmap bitmap, int mode) {
        Matrix matrix = new Matrix();
        if (mode == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else if (mode == 2) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }
        // createBitmap moves the scaled result back into positive bounds, so a 200×100 input comes
        // back 200×100, with pixel (x, y) moved to (199 − x, y) in mode 2; filter true smooths the
        // sampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Listener pair for modes 1, 2 and 4. The second view gets a listener only if it already holds
     * a drawable, so applyMode sets both images before calling this.
     */
    public void bindHorizontalListeners() {
        firstImage.setOnTouchImageViewListener(new MirrorHorizontalFlipListener(this));
        if (secondImage.getDrawable() != null) {
            secondImage.setOnTouchImageViewListener(new MirrorZoomListener(this));
        }
    }

    /**
     * Listener pair for modes 5, 6 and 8, with the same drawable guard on the second view.
     */
    public void bindVerticalListeners() {
        firstImage.setOnTouchImageViewListener(new MirrorVerticalFlipCopyListener(this));
        if (secondImage.getDrawable() != null) {
            secondImage.setOnTouchImageViewListener(new MirrorVerticalFlipListener(this));
        }
    }

    /**
     * Listener pair for modes 3 and 7, with the same drawable guard on the second view.
     */
    public void bindTouchListeners() {
        firstImage.setOnTouchImageViewListener(new MirrorTouchListener(this));
        if (secondImage.getDrawable() != null) {
            secondImage.setOnTouchImageViewListener(new MirrorSyncListener(this));
        }
    }

    /**
     * Rebuilds the square mirror container for the given layout mode (0 to 8).
     */
    public final void applyMode(int mode) {
        // Stored before any branch, so a mode outside 0 to 8 still updates this.mode and the
        // container size but leaves the shown views as they were.
        this.mode = mode;
        // Sizes the container as a screenWidth square, built as RelativeLayout params with
        // CENTER_IN_PARENT so it sits centred in its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        FrameLayout containerMirror = findViewById(R.id.frame_container);
        containerMirror.setLayoutParams(params);
        if (mode == 0) {
            //Không thực hiện lật

            View view = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design1, null);
            // removeAllViewsInLayout drops the previous design without asking for a layout pass;
            // the addView that follows requests one.
            containerMirror.removeAllViewsInLayout();
            containerMirror.addView(view);
            ImageView imageView = view.findViewById(R.id.img1);
            imageView.setImageBitmap(sourceBitmap);

        } else if (mode == 1) {
            // Modes 1 to 4 use design2 with two image views. Here the first shows the horizontal
            // flip and the second shows the original.
            View view = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design2, null);
            containerMirror.removeAllViewsInLayout();
            containerMirror.addView(view);
            firstImage = view.findViewById(R.id.img1);
            secondImage = view.findViewById(R.id.img2);
            mirroredBitmap = mirrorBitmap(sourceBitmap, 2);
            rightBitmap = sourceBitmap;
            firstImage.setImageBitmap(mirroredBitmap);
            secondImage.setImageBitmap(rightBitmap);
            bindHorizontalListeners();

        } else if (mode == 2) {
            // Same design as mode 1 with the sides swapped: original first, horizontal flip
            // second.
            View view = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design2, null);
            containerMirror.removeAllViewsInLayout();
            containerMirror.addView(view);
            firstImage = view.findViewById(R.id.img1);
            secondImage = view.findViewById(R.id.img2);
            mirroredBitmap = sourceBitmap;
            rightBitmap = mirrorBitmap(sourceBitmap, 2);
            firstImage.setImageBitmap(mirroredBitmap);
            secondImage.setImageBitmap(rightBitmap);
            bindHorizontalListeners();

        } else if (mode == 3) {
            View view = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design2, null);
            containerMirror.removeAllViewsInLayout();
            containerMirror.addView(view);
            firstImage = view.findViewById(R.id.img1);
            secondImage = view.findViewById(R.id.img2);
            // Two separate flip calls, so each view gets its own bitmap object; this mode uses the
            // touch and sync listener pair instead of the flip listeners.
            mirroredBitmap = mirrorBitmap(sourceBitmap, 2);
            rightBitmap = mirrorBitmap(sourceBitmap, 2);
            firstImage.setImageBitmap(mirroredBitmap);
            secondImage.setImageBitmap(rightBitmap);
            bindTouchListeners();

        } else if (mode == 4) {
            View view = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design2, null);
            containerMirror.removeAllViewsInLayout();
            containerMirror.addView(view);
            firstImage = view.findViewById(R.id.img1);
            secondImage = view.findViewById(R.id.img2);
            mirroredBitmap = sourceBitmap;
            // A vertical flip goes in the second view, but the horizontal listener pair is still
            // attached.
            rightBitmap = mirrorBitmap(sourceBitmap, 1);
            firstImage.setImageBitmap(mirroredBitmap);
            secondImage.setImageBitmap(rightBitmap);
            bindHorizontalListeners();

        } else if (mode == 5) {
            // Modes 5 to 8 use design3. Here the first view gets the vertical flip and the second
            // gets the horizontal flip.
            View view = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design3, null);
            containerMirror.removeAllViewsInLayout();
            containerMirror.addView(view);
            firstImage = view.findViewById(R.id.img1);
            secondImage = view.findViewById(R.id.img2);
            mirroredBitmap = mirrorBitmap(sourceBitmap, 1);
            rightBitmap = mirrorBitmap(sourceBitmap, 2);
            firstImage.setImageBitmap(mirroredBitmap);
            secondImage.setImageBitmap(rightBitmap);
            bindVerticalListeners();

        } else if (mode == 6) {
            View view = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design3, null);
            containerMirror.removeAllViewsInLayout();
            containerMirror.addView(view);
            firstImage = view.findViewById(R.id.img1);
            secondImage = view.findViewById(R.id.img2);
            // Original in the first view, vertical flip in the second.
            mirroredBitmap = sourceBitmap;
            rightBitmap = mirrorBitmap(sourceBitmap, 1);
            firstImage.setImageBitmap(mirroredBitmap);
            secondImage.setImageBitmap(rightBitmap);
            bindVerticalListeners();

        } else if (mode == 7) {
            View view = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design3, null);
            containerMirror.removeAllViewsInLayout();
            containerMirror.addView(view);
            firstImage = view.findViewById(R.id.img1);
            secondImage = view.findViewById(R.id.img2);
            // Both views share the single sourceBitmap object rather than copies of it.
            mirroredBitmap = sourceBitmap;
            rightBitmap = sourceBitmap;
            firstImage.setImageBitmap(mirroredBitmap);
            secondImage.setImageBitmap(rightBitmap);
            bindTouchListeners();

        } else if (mode == 8) {
            View view = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design3, null);
            containerMirror.removeAllViewsInLayout();
            containerMirror.addView(view);
            firstImage = view.findViewById(R.id.img1);
            secondImage = view.findViewById(R.id.img2);
            mirroredBitmap = sourceBitmap;
            // A vertical flip followed by a horizontal flip turns the image 180 degrees: in a
            // 200×100 bitmap, pixel (10, 20) goes to (10, 79) and then to (189, 79). The
            // intermediate vertically flipped bitmap is a separate object.
            rightBitmap = mirrorBitmap(mirrorBitmap(mirroredBitmap, 1), 2);
            firstImage.setImageBitmap(mirroredBitmap);
            secondImage.setImageBitmap(rightBitmap);
            bindVerticalListeners();
        }
    }

    /**
     * Callback of the mirror layout
     */
    public interface Callback {
    }

    /**
     * Adapter for the option strip. It keeps the enclosing layout in a field for click handling
     * and binds rows from the outer items list by position.
     */
    public class Orientation extends ListAdapter<BoundsRectDrawable, RecyclerView.ViewHolder> {
        public final MirrorLayout layout = MirrorLayout.this;
        public final Context context;

        public Orientation(Context context, @NonNull DiffUtil.ItemCallback<BoundsRectDrawable> diffCallback) {
            super(diffCallback);
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so that RecyclerView adds the row itself; the
            // holder caches the row's three child views.
            return new AboutFragmentBinding(LayoutInflater.from(context).inflate(R.layout.item_mirror, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AboutFragmentBinding item = (AboutFragmentBinding) holder;
            BoundsRectDrawable itemData = items.get(position);
            // A new listener on each bind captures the current item and position, so a recycled
            // row never keeps a stale item.
            item.itemView.setOnClickListener(new MirrorItemClickListener(this, itemData, position));
            // Rounds all corners to 3dp converted to pixels at the current density; at density 2.0
            // that gives 6px.
            item.image.setShapeAppearanceModel(
                    item.image.getShapeAppearanceModel()
                            .toBuilder()
                            .setAllCorners(CornerFamily.ROUNDED, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()))
                            .build());
            item.title.setText(itemData.title);
            item.image.setImageResource(itemData.iconRes);
            // INVISIBLE rather than GONE keeps the space the stroke occupies in the row layout.
            if (itemData.selected) {
                item.stroke.setVisibility(View.VISIBLE);
            } else {
                item.stroke.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Holds the three views of one option row, looked up once when the holder is created.
     */
    public static class AboutFragmentBinding extends RecyclerView.ViewHolder {
        public ShapeableImageView image;
        public ImageView stroke;
        public TextView title;

        public AboutFragmentBinding(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_mirror);
            stroke = itemView.findViewById(R.id.iv_mirror_stroke);
            title = itemView.findViewById(R.id.tv_mirror);
        }
    }
}
