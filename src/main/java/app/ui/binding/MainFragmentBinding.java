/*
 * Binds a layout with a list and two clickable image views to a list view model, an adapter and a
 * click handler. setVariable and changes to the view model's LiveData only set bits in
 * mDirtyFlags; executeBindings then takes those bits, re-observes the LiveData, gives its list to
 * the RecyclerView and sets the adapter. Clicks go through two ClickListener objects back to
 * onItemClick, which reads the handler at click time and navigates from its fragment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.MainFragment;

import app.ui.adapters.BindingAdapters;
import app.editor.puzzle.sticker.listener.click.ClickListener;
import app.editor.puzzle.sticker.text.ImageListViewModel;

import java.util.List;

import photocollage.photoeditor.imageeditor.R;

public class MainFragmentBinding extends BaseHomeBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views known only by id go to slots 4 to 6 of the seven-slot array; there are no included
        // layouts, so mapBindings gets null for them.
        VIEWS_WITH_IDS.put(R.id.rd, 4);
        VIEWS_WITH_IDS.put(com.google.android.material.R.id.linear, 5);
        VIEWS_WITH_IDS.put(R.id.jm, 6);
    }
    // Bits 0x1: items, 0x2: view model, 0x4: adapter, 0x8: handler, 0x10: full rebind.
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView cross;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    public MainFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7,
                null,
                VIEWS_WITH_IDS));
    }
    // The view tree is mapped once and the resulting views are shared by all fields.
    private MainFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 is the count of observed fields: only the view model's item LiveData, local id 0.
        super(bindingComponent, view, 1,
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[6],
                (ConstraintLayout) bindings[5],
                (RecyclerView) bindings[3],
                (View) bindings[4]);
        // Views bound directly here get their tags reset, so the binding tags from the layout are
        // not left on them.
        this.addButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cross = (AppCompatImageView) bindings[1];
        this.cross.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // The second argument is the source id that onItemClick switches on: 1 for cross, 2 for
        // the add button.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
    /**
     * 0x10 is part of every mask in executeBindings (0x13, 0x10, 0x14), so a full pass binds the
     * items, the click listeners and the adapter.
     */
    @Override public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Id 15 marks 0x2, id 1 marks 0x4, id 2 marks 0x8; other ids return false. Bit 0x8 is in no
     * mask in executeBindings because onItemClick reads mHandler when a click happens, so a new
     * handler needs no rebind.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            this.mViewModel = (ImageListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mAdapter = (RecyclerView.Adapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.mHandler = (MainFragment.EmptyPlaceholder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the item LiveData registered in executeBindings, is observed; its
        // change marks 0x1 when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(MutableLiveData imageListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Flags are taken and cleared under the lock, so changes during the pass mark bits for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData imageListViewModelItems = null;
        ImageListViewModel viewModel = mViewModel;
        RecyclerView.Adapter adapter = mAdapter;
        List imageListViewModelItemsGetValue = null;
        // 0x13 covers an item change, a new view model or a full rebind; the LiveData is
        // re-registered at id 0 each time, and a null view model or value leaves the list null.
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel!= null) {
                imageListViewModelItems = viewModel.liveData;
            }
            updateLiveDataRegistration(0, imageListViewModelItems);
            if (imageListViewModelItems!= null) {
                imageListViewModelItemsGetValue = (List) imageListViewModelItems.getValue();
            }
        }
        // The two listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addButton.setOnClickListener(this.mCallback2);
            this.cross.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The list goes to the RecyclerView before the adapter is set in the same pass, so on
            // the first pass the items arrive before setAdapter.
            BindingAdapters.setListItems(this.recyclerView, imageListViewModelItemsGetValue);
        }
        // 0x14 means the adapter changed or a full rebind; a null adapter is passed on as it is.
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time; if none is set, the click is ignored.
        MainFragment.EmptyPlaceholder handler = mHandler;
        boolean handlerJavaLangObjectNull = false;
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // Source 1 is the cross view and 2 the add button, per the callbacks built in the
            // constructor; each navigates from the handler's fragment with its own action id.
            switch(sourceId) {
                case 1: {
                    final MainFragment fragment = handler.fragment;
                    NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.qb));
                    break;
                }
                case 2: {
                    final MainFragment fragment = handler.fragment;
                    NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.q5));
                    break;
                }
            }
        }
    }
}
