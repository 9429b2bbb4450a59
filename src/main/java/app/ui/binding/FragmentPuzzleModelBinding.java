/*
 * Binding for the puzzle-model screen: it maps the root and sixteen views into a seventeen-slot
 * array and passes slots 1 to 16 to BaseLayout. invalidateAll sets flag 0x2 and requests a rebind,
 * and executeBindings then attaches the save and back listeners. setVariable stores the
 * placeholder sticker, which onItemClick reads at click time. Save either shows a dialog or posts
 * a save task, and back navigates up. Both clicks do nothing while the placeholder is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.pridelor.adlibrary.QAdSdk;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.FillImageView;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;

import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;
import app.editor.puzzle.sticker.text.observer.ImageBindingBase;
import app.editor.puzzle.sticker.dialog.task.SaveDialogListener;
import app.editor.puzzle.sticker.listener.click.ClickListener;

/**
 * Binds the puzzle-model layout and sends save and back clicks to onItemClick through
 * ClickListener.
 */
public class FragmentPuzzleModelBinding extends BaseLayout 
    implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 3 to 16. Slot 0 (the root) and slots 1 and 2 (the two buttons) are filled
        // by mapBindings from their binding tags, which matches the setTag(null) calls below.
        sViewsWithIds.put(R.id.rd, 3);
        sViewsWithIds.put(R.id.dt, 4);
        sViewsWithIds.put(com.google.android.material.R.id.linear, 5);
        sViewsWithIds.put(R.id.o8, 6);
        sViewsWithIds.put(R.id.h3, 7);
        sViewsWithIds.put(R.id.no, 8);
        sViewsWithIds.put(R.id.qg, 9);
        sViewsWithIds.put(R.id.qh, 10);
        sViewsWithIds.put(R.id.ej, 11);
        sViewsWithIds.put(R.id.ek, 12);
        sViewsWithIds.put(R.id.h6, 13);
        sViewsWithIds.put(R.id.nd, 14);
        sViewsWithIds.put(R.id.bw, 15);
        sViewsWithIds.put(R.id.gi, 16);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener saveClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;


    public FragmentPuzzleModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentPuzzleModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                       Object[] bindings) {
        // Each slot is cast to the type BaseLayout expects at that position; a layout view of
        // another type makes construction throw ClassCastException.
        super(bindingComponent, root, 0, (AddTextLayout) bindings[15], (ConstraintLayout) bindings[4],
                (CommonRecyclerViewLayout) bindings[11], (CommonRecyclerViewLayout) bindings[12],
                (FrameLayout) bindings[16], (FillImageView) bindings[7], (FrameLayout) bindings[13],
                (ImageButton) bindings[1], (View) bindings[5], (PuzzleModelLayout) bindings[14],
                (PuzzleView) bindings[8], (RelativeLayout) bindings[6], (StickerImageGroupLayout) bindings[9],
                (StickerGroupLayout) bindings[10], (View) bindings[3], (TextView) bindings[2]);
        // The tags on the two buttons and on the root are cleared once mapBindings has read them.
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        saveClickListener = new ClickListener(this, 2);
        // The ids 2 and 1 match the case labels in onItemClick: 2 is save, 1 is back.
        backClickListener = new ClickListener(this, 1);
        // This runs after both listeners are created, so the first executeBindings never attaches
        // a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 replaces any pending 0x1, and since only 0x2 drives executeBindings,
                // this makes the next pass reattach both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Flag 0x1 is never checked in executeBindings; onItemClick reads mPlaceholder
        // when a click arrives, so a new value works without rebinding.
        if (2 == variableId) {
            this.mPlaceholder = (PuzzleModelFragment.PlaceholderSticker) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // This tells any registered property callbacks that variable 2 changed.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            // Any id other than 2 leaves the binding untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits that setVariable sets during
            // this pass are kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The initial all-ones value and invalidateAll both include 0x2, so listeners are attached
        // on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 2: {
                // placeholder != null
                boolean placeholderJavaLangObjectNull = false;
                // placeholder
                PuzzleModelFragment.PlaceholderSticker placeholder = mPlaceholder;
                // placeholder != null
                placeholderJavaLangObjectNull = (placeholder) != (null);
                // placeholder != null
                if (placeholderJavaLangObjectNull) {
                    Objects.requireNonNull(placeholder);
                    // When isShowAd returns true, the save goes through a dialog whose
                    // SaveDialogListener holds the placeholder; otherwise the save task runs
                    // without a dialog.
                    if (QAdSdk.getInstance().isShowAd()) {
                        AboutFragmentBinding dialog = new AboutFragmentBinding();
                        dialog.listener = new SaveDialogListener(placeholder);
                        // The dialog is shown on the fragment's child fragment manager under the
                        // tag VideoEditSaveDialog, which ties it to that fragment.
                        dialog.show(placeholder.modelFragment.getChildFragmentManager(), "VideoEditSaveDialog");
                    } else {
                        PuzzleModelFragment fragment = placeholder.modelFragment;
                        // post queues the ImageBindingBase task on the root view's main-thread
                        // queue, so it runs after this click handler returns, not inside it.
                        fragment.binding.getRoot().post(new ImageBindingBase(fragment));
                    }
                }
                break;
            }
            case 1: {
                // placeholder != null
                boolean placeholderJavaLangObjectNull = false;
                // placeholder
                PuzzleModelFragment.PlaceholderSticker placeholder = mPlaceholder;
                // placeholder != null
                placeholderJavaLangObjectNull = (placeholder) != (null);
                // placeholder != null
                if (placeholderJavaLangObjectNull) {
                    PuzzleModelFragment fragment = placeholder.modelFragment;
                    String tag = PuzzleModelFragment.TAG;
                    Objects.requireNonNull(fragment);
                    // navigateUp moves up from the fragment's current destination in its
                    // NavController; requireNonNull throws if the placeholder holds no fragment.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
            }
        }
    }
}
