/*
 * Binds a screen with a list, a toolbar and an empty view to a card view model and a state object
 * through Android data binding. The constructor maps the view tree into a 12-slot array, hands
 * most views to the parent class, attaches two included layouts (toolbar and empty view) and wires
 * the select and cancel clicks to the state. setVariable and the LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-registers the LiveData it reads, pushes the values into the list, the toolbar container and
 * the empty view, and then runs the included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dravorio.app.library.ui.image.ImageFragment;

import app.ui.adapters.BindingAdapters;
import app.editor.puzzle.sticker.text.callbacks.CardItemBindingBase;

import photocollage.photoeditor.imageeditor.R;

public class ImageFragmentBinding extends AdSaveClickListener  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray INCLUDED_VIEWS;
    static {
        // Twelve slots cover every bound view; the two setIncludes calls place the included
        // empty-view binding at slot 5 under the root (slot 0) and the toolbar binding at slot 4
        // under slot 1.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[] {"view_image_empty"},
                new int[] {5}, new int[] {R.layout.eu});
        INCLUDES.setIncludes(1, new String[] {"include_image_toolbar"},
                new int[] {4}, new int[] {R.layout.ba});
        INCLUDED_VIEWS = new SparseIntArray();
        // Views known only by id land in slots 6 to 11, which the private constructor casts and
        // passes to the parent class.
        INCLUDED_VIEWS.put(R.id.dn, 6);
        INCLUDED_VIEWS.put(R.id.hy, 7);
        INCLUDED_VIEWS.put(R.id.t5, 8);
        INCLUDED_VIEWS.put(R.id.i1, 9);
        INCLUDED_VIEWS.put(R.id.ib, 10);
        INCLUDED_VIEWS.put(R.id.qy, 11);
    }
    // Bits 0x1-0x10: observed fields, 0x20: view model, 0x40: state, 0x80: full rebind.
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final EmptyViewBinding emptyBinding;
    @NonNull
    public final RelativeLayout toolbarContainer;
    public ImageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings has to be an argument of the chained call because super(...) in the private
        // constructor needs the views before any statement can run.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, INCLUDES, INCLUDED_VIEWS));
    }
    // The view tree is mapped once and the resulting views are shared by all fields.
    private ImageFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the count of locally observed fields, matching localFieldId 0 to 4 in
        // onFieldChange; the slot numbers here must agree with the INCLUDES and INCLUDED_VIEWS
        // tables.
        super(bindingComponent, view, 5, (ConstraintLayout) bindings[6],
                (ImageButton) bindings[7],
                (ImageButton) bindings[9],
                (ImageButton) bindings[10],
                (RecyclerView) bindings[2],
                (SpinKitView) bindings[11],
                (RelativeLayout) bindings[1],
                (BaseToolbarBinding) bindings[4],
                (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Views bound directly by this class get their tags reset, so the binding tags from the
        // layout are not left on them.
        this.rootLayout.setTag(null);
        this.emptyBinding = (EmptyViewBinding) bindings[5];
        // Marks the included binding as contained in this one, so the framework treats it as a
        // child of this binding.
        setContainedBinding(this.emptyBinding);
        this.toolbarContainer = (RelativeLayout) bindings[3];
        this.toolbarContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.toolbarBinding);
        // super.rootLayout is the parent's field from slot 6, not this class's rootLayout from
        // slot 0, which hides it by name.
        this.selectionBar = super.rootLayout;
        // This line and the next three alias inherited fields to views already held, so both names
        // refer to the same object.
        this.deleteButton = this.saveButton;
        this.countText = this.titleText;
        this.layout = this.toolbarContainer;
        // findViewById returns null if no view with this id is in the tree.
        this.loadButton = view.findViewById(R.id.works_hint_close);
        // The toolbar's select button enters select mode; the selection bar's close button leaves it.
        view.findViewById(R.id.works_select).setOnClickListener(v -> {
            // mState is only assigned by setVariable with id 2, so a tap before that does nothing.
            if (mState != null) mState.select();
        });
        this.backButton.setOnClickListener(v -> {
            if (mState != null) mState.cancelSelect();
        });
        setRootTag(view);
        // Starts the first full binding pass through the 0x80 bit.
        invalidateAll();
    }
    /**
     * Replaces the flags with 0x80 instead of ORing into them; every mask tested in
     * executeBindings contains 0x80, so one full pass re-reads everything. The included bindings
     * keep their own flags, so they are invalidated separately.
     */
    @Override public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }
    /**
     * Pending if this binding or either included binding has unbound changes; only this binding's
     * own flags are read under the lock.
     */
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Id 15 sets the view model and marks 0x20, id 2 sets the state and marks 0x40; any other id
     * returns false so the caller knows the variable is not part of this layout. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            this.mVm = (CardItemBindingBase) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.mState = (ImageFragment.Orientation) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Passes the owner on so LiveData in the included layouts is observed on the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((BaseToolbarBinding) object, fieldId);
            case 2 :
                return onChangeEmptyState((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeShowEmpty((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, the whole value changing, sets its own
     * dirty bit and returns true to ask for a rebind. For example a loading change sets 0x1, which
     * the 0xa1 mask in executeBindings catches.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> cardViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is set here but no branch in executeBindings tests it; the included toolbar binding
     * is still executed at the end of every pass.
     */
    private boolean onChangeToolbarBinding(BaseToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(MutableLiveData<Boolean> cardViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> cardViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowEmpty(MutableLiveData<Boolean> cardViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while binding sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> cardViewModelLoading = null;
        boolean cardViewModelLoadingGetValueInvCardViewModelLoading = false;
        MutableLiveData<Boolean> cardViewModelEmptyState = null;
        boolean cardViewModelEmptyStateGetValue = false;
        MutableLiveData<String> cardViewModelTitle = null;
        String cardViewModelTitleGetValue = null;
        MutableLiveData<Boolean> cardViewModelShowEmpty = null;
        boolean cardViewModelShowEmptyGetValue = false;
        // The view model and state are read once into locals, so the whole pass works from the
        // same pair even if setVariable runs meanwhile.
        CardItemBindingBase cardViewModel = mVm;
        boolean cardViewModelLoadingGetValue = false;
        ImageFragment.Orientation imageStateLocal = mState;
        // 0xbd joins every bit that needs a view-model LiveData: 0x1, 0x4, 0x8, 0x10, 0x20 and
        // 0x80; it leaves out 0x2 and 0x40.
        if ((dirtyFlags & 0xbdL) != 0) {
            // Each block fires on its own bit, a view-model change (0x20) or a full rebind (0x80),
            // e.g. 0xa1 = 0x80 | 0x20 | 0x1.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (cardViewModel!= null) {
                    cardViewModelLoading = cardViewModel.loading;
                }
                // Re-registering at id 0 moves observation to the current LiveData, or drops it
                // when the view model or field is null, so a replaced view model stops triggering
                // this binding.
                updateLiveDataRegistration(0, cardViewModelLoading);
                if (cardViewModelLoading!= null) {
                    // safeUnbox turns a null Boolean into false.
                    cardViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cardViewModelLoading.getValue());
                }
                // Inverts loading: true gives false. With no value yet, loading counts as false
                // and the list shows.
                cardViewModelLoadingGetValueInvCardViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(!cardViewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (cardViewModel!= null) {
                    cardViewModelEmptyState = cardViewModel.needPermission;
                }
                updateLiveDataRegistration(2, cardViewModelEmptyState);
                if (cardViewModelEmptyState!= null) {
                    cardViewModelEmptyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cardViewModelEmptyState.getValue());
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (cardViewModel!= null) {
                    cardViewModelTitle = cardViewModel.emptyMessage;
                }
                updateLiveDataRegistration(3, cardViewModelTitle);
                if (cardViewModelTitle!= null) {
                    cardViewModelTitleGetValue = cardViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (cardViewModel!= null) {
                    cardViewModelShowEmpty = cardViewModel.showEmpty;
                }
                updateLiveDataRegistration(4, cardViewModelShowEmpty);
                if (cardViewModelShowEmpty!= null) {
                    cardViewModelShowEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cardViewModelShowEmpty.getValue());
                }
            }
        }
        // 0xc0 is the state bit or a full rebind; the state object serves as the empty view's
        // listener.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.emptyBinding.setListener(imageStateLocal);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.emptyBinding.setEmptyText(cardViewModelTitleGetValue);
        }
        // Loading hides the list.
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdapters.setViewVisible(this.recyclerView, cardViewModelLoadingGetValueInvCardViewModelLoading);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.emptyBinding.setShowEmpty(cardViewModelShowEmptyGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The toolbar container and the empty view's loading flag both follow needPermission:
            // true shows the container.
            BindingAdapters.setViewVisible(this.toolbarContainer, cardViewModelEmptyStateGetValue);
            // The empty view's button asks for storage access, so it shows while access is missing.
            this.emptyBinding.setLoading(cardViewModelEmptyStateGetValue);
        }
        // Included bindings run after this one has pushed their inputs, so they bind the new
        // values in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(emptyBinding);
    }
}
