/*
 * Builds a puzzle-model editing panel by inflating a data-bound layout into this FrameLayout and
 * wiring its child widgets: a tab strip, a ratio icon list, two seek bars, a background picker and
 * a horizontal list of puzzle layouts. The constructor reads a default background group and item
 * from XML attributes and builds icon lists from paired resource arrays. It also passes `this` to
 * each listener object, so they can reach the binding and the public fields.
 * getCurrentSelectedPuzzleLayout returns null until setPuzzlePieceCount has created the layout
 * adapter, and setPuzzleFreeListener forwards the host listener to the background picker.
 */
package com.rennelia.imagelibrary.view.puzzle;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.editor.binding.PuzzleLayoutBinding;
import com.example.background.model.BackgroundIcon;
import app.layout.grid.table.rules.PuzzleModelHolder;
import app.layout.grid.table.rules.PieceRadianListener;
import app.layout.grid.table.rules.DoodleShape;
import app.layout.grid.table.rules.BackgroundVisibilityListener;
import app.layout.grid.table.rules.LoadConfigRunnable;
import app.layout.grid.table.rules.DrawableGroup;
import app.layout.grid.table.rules.BackgroundTabAdapter;
import app.layout.grid.table.rules.PuzzleLayoutAdapter;
import app.layout.grid.table.rules.TagSelectionListener;
import collage.puzzle.layout.data.PuzzleLayoutKt;

public class PuzzleModelLayout extends FrameLayout {

    /**
     * One entry per item in the ratio icon array, each paired by index with the title at the same
     * position in the ratio title array.
     */
    public ArrayList<BackgroundIcon> ratioItems;
    public List<String> tabTitles;
    public Context context;
    public PuzzleLayoutBinding binding;
    public String backgroundGroup, backgroundItem;

    public PuzzleFreeListener getPuzzleFreeListener() {
        return puzzleFreeListener;
    }

    public PuzzleFreeListener puzzleFreeListener;
    public PuzzleLayoutAdapter layoutAdapter;
    public int ratioIndex;
    public int currentIndex = 0;

    public static final int DEFAULT_TAB = 0;

    public PuzzleModelLayout(@NonNull Context context) {
        this(context, null);
    }

    public PuzzleModelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleModelLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs both getString calls yield null, which sends the background setup below
        // down its default branch.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PuzzleDefaultBackground,
                defStyleAttr, 0);
        backgroundGroup = typedArray.getString(R.styleable.PuzzleDefaultBackground_puzzleBackgroundGroup);
        backgroundItem = typedArray.getString(R.styleable.PuzzleDefaultBackground_puzzleBackgroundItem);
        typedArray.recycle();


        this.context = context;
        // attachToRoot is true, so the inflated panel becomes a child of this view and every
        // widget is reached through the binding fields.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_puzzle_model, this, true);
        // The binding model only exposes the outer instance to the layout's binding expressions.
        binding.setModel(new PlaceholderHolder());
        String[] tabs = this.context.getResources().getStringArray(R.array.arrya_puzzle_model_tab);
        tabTitles = Arrays.asList(tabs);

        binding.tagLayout.setAdapter(new BackgroundTabAdapter(this, tabTitles, DEFAULT_TAB));
        binding.tagLayout.setOnCheckChangeListener(new TagSelectionListener(this ));

        // The same resource is read twice. The int array's length bounds the loop and the typed
        // array resolves each drawable id. getResourceId falls back to the given mipmap when an
        // entry is not a resource reference.
        TypedArray array = this.context.getResources().obtainTypedArray(R.array.array_puzzle_model_ratio_icon);
        int[] drawableIds = this.context.getResources().getIntArray(R.array.array_puzzle_model_ratio_icon);

        // Reusing the local does not change tabTitles, because Arrays.asList wrapped the earlier
        // array object. The title array needs at least as many entries as the icon array, or
        // tabs[i] goes out of bounds.
        tabs = this.context.getResources().getStringArray(R.array.array_puzzle_model_ratio_title);
        ratioItems = new ArrayList<>();
        for (int i = 0; i < drawableIds.length; i++) {

            BackgroundIcon item = new BackgroundIcon(array.getResourceId(i, R.mipmap.ic_crop_free_normal), tabs[i]);
            ratioItems.add(item);
        }
        array.recycle();

        binding.ratioList.setData(ratioItems);
        binding.ratioList.setmSelectedLinstener(new LoadConfigRunnable(this ));

        binding.seekBar.setOnProgressChangedListener(new PieceRadianListener(this));
        binding.secondSeekBar.setOnProgressChangedListener(new DoodleShape(this ));


        // init background color
        array = this.context.getResources().obtainTypedArray(R.array.array_puzzle_model_add_background_icon);
        drawableIds = this.context.getResources().getIntArray(R.array.array_puzzle_model_add_background_icon);
        tabs = this.context.getResources().getStringArray(R.array.array_puzzle_model_add_background_text);
        ArrayList<BackgroundIcon> datas = new ArrayList<>();
        for (int i = 0; i < drawableIds.length; i++) {

            BackgroundIcon item = new BackgroundIcon(array.getResourceId(i, R.mipmap.ic_background_blur), tabs[i]);
            datas.add(item);
        }
        array.recycle();
        // A null or empty group means no XML default. The white background key with an empty
        // pattern id is used instead. If only the group is set, patternId is null.
        if (!TextUtils.isEmpty(backgroundGroup)) {
            binding.background.selectedKey = backgroundGroup;
            binding.background.patternId = backgroundItem;
        }else{
            binding.background.selectedKey = getResources().getString(R.string.add_background_white);
            binding.background.patternId = "";
        }
        binding.background.setBackgroundData(datas);
        binding.background.setSecondaryListListener(new BackgroundVisibilityListener(this ));

    }



    public PuzzleLayout getCurrentSelectedPuzzleLayout(){
        // Assumes selectedPosition is a valid index into the generated layouts.
        return layoutAdapter == null ? null : layoutAdapter.layouts.get(layoutAdapter.selectedPosition);
    }


    public void setPuzzleFreeListener(PuzzleFreeListener puzzleFreeListener) {
        this.puzzleFreeListener = puzzleFreeListener;

        // Each call replaces the picker's listener with a fresh wrapper around the new host
        // listener.
        binding.background.setBackgroundSelectUpdateListener(new DrawableGroup(puzzleFreeListener));
    }
    /**
     * Every call builds a new layout manager and adapter, so any earlier selection is discarded
     * and the list is regenerated for pieceCount pieces.
     */
    public void setPuzzlePieceCount( int pieceCount) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        layoutAdapter = new PuzzleLayoutAdapter(context);
        layoutAdapter.layouts = PuzzleLayoutKt.createLayouts(pieceCount);
        layoutAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(layoutAdapter);
        // The item listener is attached after the adapter is set, and it receives this view so
        // that selections can reach the panel's state.
        layoutAdapter.itemListener = new PuzzleModelHolder(this);
    }


    public void setTabSelectPosition(int selectPosition) {

        TagFlexboxLayout tagFlexboxLayout = binding.tagLayout;

        // getChildAt returns null for an out-of-range index, and the instanceof test also rejects
        // null, so invalid positions are silently ignored.
        View viewAtTab = tagFlexboxLayout.getChildAt(selectPosition);

        if (viewAtTab !=null && viewAtTab instanceof TagView){
            tagFlexboxLayout.checkTag((TagView) viewAtTab, selectPosition,  true );
        }

    }


    /**
     * Holds a reference to the enclosing panel for use as the binding model.
     */
    public class PlaceholderHolder {
        public final PuzzleModelLayout layout = PuzzleModelLayout.this;
    }

    /**
     * Callback the host supplies to hear about ratio changes, given as a string.
     */
    public interface PuzzleFreeListener {
        void onRatioChanged(String ratio);
    }
}
