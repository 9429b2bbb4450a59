/*
 * Builds the free-layout puzzle editing panel, inflated from layout_puzzle_free into this view:
 * ratio choices, background choices, a seek bar with a value label and a row of tabs. The
 * constructor reads the optional default background group and item from XML attributes. It fills
 * the ratio and background lists from parallel icon and title resource arrays, and wires each
 * control to a listener object that receives this layout. Background selections are passed outward
 * only after setPuzzleFreeListener installs a BackgroundChangeListener around the given listener.
 */
package com.rennelia.imagelibrary.view.puzzle;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.editor.binding.EditorBaseBinding;
import com.example.background.model.BackgroundIcon;
import app.layout.grid.table.rules.StrokeProgressListener;
import app.layout.grid.table.rules.BackgroundToggleListener;
import app.layout.grid.table.rules.HideClickListener;
import app.layout.grid.table.rules.BackgroundChangeListener;
import app.layout.grid.table.rules.TextTagAdapter;
import app.layout.grid.table.rules.HideOnClickListener;
import app.layout.grid.table.rules.TabSelectionListener;
import app.layout.grid.table.rules.BoundsRectDrawable;

public class PuzzleFreeLayout extends FrameLayout {
    public Context context;
    public EditorBaseBinding binding;
    public PuzzleFreeListener puzzleFreeListener;
    public static final int defaultPosition = 0;
    public ArrayList<BackgroundIcon> ratioItems;
    public List<String> tabs;

    /**
     * Default background group and item read from XML. An empty or absent group makes the
     * constructor fall back to fixed keys.
     */
    public String backgroundGroup;
    public String backgroundItem;

    public interface PuzzleFreeListener {

    }

    public PuzzleFreeLayout(@NonNull Context context) {
        this(context, null);
    }

    public PuzzleFreeListener getPuzzleFreeListener() {
        return puzzleFreeListener;
    }

    public void setPuzzleFreeListener(PuzzleFreeListener puzzleFreeListener) {
        this.puzzleFreeListener = puzzleFreeListener;
        // Replaces the background layout's selection listener each time it is called. The binding
        // is created in the constructor, so this works at any point after construction.
        this.binding.backgroundLayout.setBackgroundSelectUpdateListener(new BackgroundChangeListener(puzzleFreeListener));
    }

    public PuzzleFreeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleFreeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =  context.obtainStyledAttributes(attrs, R.styleable.PuzzleDefaultBackground, defStyleAttr, 0);
        backgroundGroup = typedArray.getString(R.styleable.PuzzleDefaultBackground_puzzleBackgroundGroup);
        backgroundItem = typedArray.getString(R.styleable.PuzzleDefaultBackground_puzzleBackgroundItem);
        // Both strings are read before recycle, since the TypedArray must not be used after it is
        // returned.
        typedArray.recycle();

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached directly to this FrameLayout, so the panel's views become children of this
        // layout.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.layout_puzzle_free, this, true);
        binding.confirmButton.setOnClickListener(new HideClickListener(this));
        binding.closeButton.setOnClickListener(new HideOnClickListener(this));

        // Ratio options
        TypedArray ta;
        ta = this.context.getResources().obtainTypedArray(R.array.array_puzzle_free_ratio_icon);
        // The count comes from the same array resource as ta, so the loop runs once per entry.
        // ratioTitle must hold at least that many strings, or the indexing below throws.
        int[] ratioIcons = this.context.getResources().getIntArray(R.array.array_puzzle_free_ratio_icon);

        String[] ratioTitle = this.context.getResources().getStringArray(R.array.array_puzzle_free_ratio_title);

        ratioItems = new ArrayList<>();
        for (int i = 0; i < ratioIcons.length; i++) {
            // An entry that is not a resource reference falls back to the ic_crop_free_normal
            // icon.
            BackgroundIcon resModel
                    = new BackgroundIcon(
                    ta.getResourceId(i, R.mipmap.ic_crop_free_normal),
                    ratioTitle[i]
            );

            ratioItems.add(resModel);
        }
        ta.recycle();

        binding.ratioList.setData(ratioItems);
        binding.ratioList.setmSelectedLinstener(new BoundsRectDrawable(this));

        // add background
        ta = this.context.getResources().obtainTypedArray(R.array.array_add_background_icon);
        // ta is reused for the background array after the first one was recycled. The same length
        // and parallel-title rules apply, with ic_background_blur as the fallback icon.
        int[] bgIcons = this.context.getResources().getIntArray(R.array.array_add_background_icon);

        String[] bgTitle = this.context.getResources().getStringArray(R.array.array_add_background_text);

        ArrayList<BackgroundIcon> bgItems = new ArrayList<>();
        for (int i = 0; i < bgIcons.length; i++) {
            BackgroundIcon resModel
                    = new BackgroundIcon(
                    ta.getResourceId(i, R.mipmap.ic_background_blur),
                    bgTitle[i]
            );

            bgItems.add(resModel);
        }
        ta.recycle();

        // isEmpty is true for null, so a missing attribute and an empty string both take the
        // defaults. When a group is given, backgroundItem is used as it is and may be null.
        if (!TextUtils.isEmpty(backgroundGroup)) {
            binding.backgroundLayout.selectedKey = backgroundGroup;
            binding.backgroundLayout.patternId = backgroundItem;
        } else {
            binding.backgroundLayout.selectedKey = "材质";
            binding.backgroundLayout.patternId = "pattern_h1_02";
        }
        // The selected key and pattern id are assigned before this call, so they are already set
        // when the background data is handed over.
        binding.backgroundLayout.setBackgroundData(bgItems);
        binding.backgroundLayout.setSecondaryListListener(new BackgroundToggleListener(this));

        // Seek bar and its value label
        binding.seekBar.setOnProgressChangedListener(new StrokeProgressListener(this));
        // The label starts at the bar's current progress, and later changes go to
        // StrokeProgressListener.
        binding.titleView.setText(String.valueOf(binding.seekBar.getProgress()));

        // Arrays.asList gives a fixed-size list backed by the string array, so tabs cannot be
        // added or removed later.
        tabs = Arrays.asList(this.context.getResources().getStringArray(R.array.array_puzzle_free_tab));
        binding.tagLayout.setAdapter(new TextTagAdapter(this, tabs, 0));
        binding.tagLayout.setOnCheckChangeListener(new TabSelectionListener(this));
    }

}
