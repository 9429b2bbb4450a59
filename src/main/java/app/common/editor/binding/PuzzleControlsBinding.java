/*
 * Binds the puzzle controls panel to two variables, a page index and a model holder. setIndex and
 * setModel store the value, set a dirty bit under the object lock and request a rebind.
 * executeBindings later takes and clears those bits. When the index changed it updates page
 * visibility, and when the model changed it attaches three click listeners aimed at the model. The
 * listeners call setIndex on the holder's layout binding, so a button press switches pages through
 * the same rebind path, and invalidateAll sets a bit that both update paths accept.
 */
package app.common.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

import app.editor.puzzle.sticker.text.listener.RatioListener;
import app.ui.adapters.BindingAdapters;

public class PuzzleControlsBinding extends PuzzleLayoutBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 9 through 17 are
     * found through these ids, and the constructor casts each slot to its view type.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static
    {
        sViewIds.put(R.id.cl_title_container, 9);
        sViewIds.put(R.id.tv_ratio_text, 10);
        sViewIds.put(R.id.rv_puzzle_layout_list, 11);
        sViewIds.put(R.id.iv_stroke_icon, 12);
        sViewIds.put(R.id.sb_puzzle_stroke_progress, 13);
        sViewIds.put(R.id.tv_stroke_progress_count, 14);
        sViewIds.put(R.id.iv_round_icon, 15);
        sViewIds.put(R.id.sb_puzzle_round_progress, 16);
        sViewIds.put(R.id.tv_round_progress_count, 17);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout titleContainer;
    // listeners
    public PuzzleControlsBinding.SetModeListener setModeListener;
    /**
     * These listener fields, together with setModeListener, cache one instance of each listener,
     * so a later model change retargets the same objects instead of creating new ones.
     */
    public PuzzleControlsBinding.ModeToggleListener toggleListener;
    public PuzzleControlsBinding.SelectionClickListener selectionListener;

    /** On the ratio page (index 3) returns to the previous page and keeps the chosen ratio; otherwise hides the panel. */
    public static class ModeToggleListener implements android.view.View.OnClickListener{
        public PuzzleModelLayout.PlaceholderHolder target;
        @Override
        public void onClick(android.view.View arg0) {
            PuzzleModelLayout.PlaceholderHolder holder = this.target;
            PuzzleModelLayout layout = holder.layout;
            PuzzleLayoutBinding binding = layout.binding;
            // On the ratio page, confirming records the ratio list's current selection in
            // currentIndex, which the close listener later restores.
            if (binding.index == 3) {
                binding.setIndex(layout.ratioIndex);
                PuzzleModelLayout owner = holder.layout;
                owner.currentIndex = owner.binding.ratioList.getSelectedPosition();
            } else {
                // Off the ratio page, the panel is hidden only when a free listener is set; that
                // listener must be a RatioListener, or the cast throws ClassCastException.
                PuzzleModelLayout.PuzzleFreeListener callback = layout.puzzleFreeListener;
                if (callback != null) {
                    ((RatioListener) callback).owner.views.puzzleModel
                            .setVisibility(View.GONE);
                }
            }
        }
    }
    /** On the ratio page (index 3) returns to the previous page and restores the saved ratio; otherwise hides the panel. */
    public static class SelectionClickListener implements android.view.View.OnClickListener{
        public PuzzleModelLayout.PlaceholderHolder target;
        @Override
        public void onClick(android.view.View arg0) {
            PuzzleModelLayout.PlaceholderHolder holder = this.target;
            PuzzleModelLayout layout = holder.layout;
            PuzzleLayoutBinding binding = layout.binding;
            // Undoes browsing on the ratio page: the list selection goes back to currentIndex, the
            // value saved by the last confirm, and that ratio's label is reported again.
            if (binding.index == 3) {
                binding.setIndex(layout.ratioIndex);
                PuzzleModelLayout owner = holder.layout;
                owner.binding.ratioList.setSelectedPosition(owner.currentIndex);
                PuzzleModelLayout restored = holder.layout;
                PuzzleModelLayout.PuzzleFreeListener callback = restored.puzzleFreeListener;
                // currentIndex must be a valid index into ratioItems, or get throws.
                String ratio = restored.ratioItems.get(restored.currentIndex).label;
                // The label is looked up before this null check, so ratioItems is read even when
                // no free listener is set.
                if (callback != null) {
                    ((RatioListener) callback)
                            .onRatioChanged(ratio);
                }
            } else {
                PuzzleModelLayout.PuzzleFreeListener callback = layout.puzzleFreeListener;
                if (callback != null) {
                    ((RatioListener) callback).owner.views.puzzleModel
                            .setVisibility(View.GONE);
                }
            }
        }
    }
    /** Opens the ratio page. */
    public static class SetModeListener implements android.view.View.OnClickListener {
        public PuzzleModelLayout.PlaceholderHolder target;
        @Override
        public void onClick(android.view.View arg0) {
            // Opens the ratio page. The close and confirm listeners return from it to
            // ratioIndex.
            this.target.layout.binding.setIndex(3);
        }
    }

    /**
     * Locates 18 views under root, with slot 0 the root layout, and passes the array to the
     * private constructor.
     */
    public PuzzleControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIds));
    }

    private PuzzleControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Most views go to the super call; fields used below, such as closeButton and ratioList,
        // come from PuzzleLayoutBinding, while rootLayout and titleContainer are kept here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[9], (ImageButton) bindings[1],
                (ImageButton) bindings[2], (ImageView) bindings[15], (ImageView) bindings[12],
                (LinearLayout) bindings[5], (RatioCommonRecyclerViewLayout) bindings[7],
                (CommonBackgroundLayout) bindings[4], (RelativeLayout) bindings[6],
                (RecyclerView) bindings[11], (BubbleSeekBar) bindings[16], (BubbleSeekBar) bindings[13],
                (TagFlexboxLayout) bindings[3], (TextView) bindings[10], (TextView) bindings[17],
                (TextView) bindings[14]);
        // Clears the tag of each view that this binding updates.
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.toolbar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleContainer = (ConstraintLayout) bindings[8];
        this.titleContainer.setTag(null);
        this.ratioList.setTag(null);
        this.background.setTag(null);
        this.overGroup.setTag(null);
        this.tagLayout.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first binding pass with both update paths marked dirty.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters write them with, so a bit set on another
        // thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 unboxes the value into setIndex, so a null there throws NullPointerException; id 2
        // sets the model, and any other id is rejected with false.
        if (11 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setModel((PuzzleModelLayout.PlaceholderHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PuzzleModelLayout.PlaceholderHolder model) {
        this.model = model;
        synchronized(this) {
            // 0x2 is the model bit; executeBindings rewires the button listeners when this bit or
            // 0x4 is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized(this) {
            // 0x1 is the index bit; it is checked together with 0x4 through the 0x5 mask to redo
            // page visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Works on local copies, so the whole pass uses one consistent index and model.
        int index = this.index;
        PuzzleModelLayout.PlaceholderHolder model = this.model;
        boolean indexToolbar = false;
        boolean indexRatioList = false;
        boolean indexBackground = false;
        boolean indexTagLayout = false;
        boolean indexTitleContainer = false;
        // Example: index 3 makes only indexRatioList true, hiding toolbar, title container,
        // background and tag layout; index 0 shows the toolbar and tag layout. An index outside 0
        // to 3 leaves only the tag layout visible.
        if (((dirtyFlags & 0x5L) != 0)) {
            indexToolbar = (index == 0);
            indexBackground = (index == 2);
            indexTagLayout = (index != 3);
            indexTitleContainer = (index == 1);
            indexRatioList = (index == 3);
        }
        //MODEL ONLY APPLIES BUTTON LISTENERS
        PuzzleControlsBinding.SetModeListener setModeModelListener = null;
        PuzzleControlsBinding.ModeToggleListener modelToggleModeListener = null;
        PuzzleControlsBinding.SelectionClickListener modelSelectionChangedListener = null;
        // With a null model the three locals stay null, and the block below passes null to each
        // button, removing its click listener.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // Reuses the cached instance when there is one.
                if (setModeListener == null) {
                    setModeModelListener = new PuzzleControlsBinding.SetModeListener();
                    this.setModeListener = setModeModelListener;
                }
                else {
                    setModeModelListener = setModeListener;
                }
                // Each listener reads target at click time, so setting it here is enough to point
                // an existing listener at a new model.
                setModeModelListener.target = model;


                if (selectionListener == null) {
                    modelSelectionChangedListener = new PuzzleControlsBinding.SelectionClickListener();
                    this.selectionListener = modelSelectionChangedListener;
                }
                else {
                    modelSelectionChangedListener = selectionListener;
                }
                modelSelectionChangedListener.target = model;


                if (toggleListener == null) {
                    modelToggleModeListener = new PuzzleControlsBinding.ModeToggleListener();
                    this.toggleListener = modelToggleModeListener;
                }
                else {
                    modelToggleModeListener = toggleListener;
                }
                modelToggleModeListener.target = model;
            }
        }
        // Runs whenever the model bit or a full invalidate is set, even when the model is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeButton.setOnClickListener(modelSelectionChangedListener);
            this.confirmButton.setOnClickListener(modelToggleModeListener);
            this.overGroup.setOnClickListener(setModeModelListener);
        }
        // Applies the page visibility computed above; it runs only when the index bit or a full
        // invalidate is set.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setViewVisible(this.toolbar, indexToolbar);
            BindingAdapters.setViewVisible(this.titleContainer, indexTitleContainer);
            BindingAdapters.setViewVisible(this.ratioList, indexRatioList);
            BindingAdapters.setViewVisible(this.background, indexBackground);
            BindingAdapters.setViewVisible(this.tagLayout, indexTagLayout);
        }

    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it is enough, because 0x4 lies inside both the
                // 0x5 and 0x6 masks, so both update paths rerun.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
