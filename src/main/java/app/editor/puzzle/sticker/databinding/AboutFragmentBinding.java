/*
 * Binds the about screen's views to a view model and a click handler. The constructor maps the
 * view tree into an array, takes the ad views and five clickable rows from it, wraps the included
 * toolbar binding and marks everything stale. setVariable stores the view model or handler, sets a
 * dirty bit and requests a rebind. executeBindings then reads the view model's adEnabled LiveData
 * to show or hide the ad views, attaches the row listeners and rebinds the toolbar. A row click
 * comes back through onItemClick with the row's id and opens a fixed page through the handler's
 * fragment. The bits in mDirtyFlags are the shared state, guarded by synchronizing on this.
 */
package app.editor.puzzle.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravorio.app.library.ui.about.AboutFragment;

import app.editor.puzzle.sticker.listener.click.ClickListener;
import app.editor.puzzle.sticker.ui.about.AboutViewModel;
import app.ui.adapters.BindingAdapters;
import app.ui.binding.BaseToolbarBinding;
import app.ui.binding.OrientationItemBinding;
import photocollage.photoeditor.imageeditor.R;

public class AboutFragmentBinding extends OrientationItemBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has ten slots; the toolbar layout included in the element at index 0
        // gets its binding placed in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_image_toolbar"},
            new int[] {8},
            new int[] {R.layout.ba});
        sViewsWithIds = new SparseIntArray();
        // This view is found by id rather than by tag, gets slot 9, and is passed to the
        // superclass as a TextView.
        sViewsWithIds.put(R.id.ub, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout adLayout;
    @NonNull
    public final View adDivider;
    @NonNull
    public final RelativeLayout secretRow;
    @NonNull
    public final RelativeLayout serviceRow;
    @NonNull
    public final RelativeLayout disclaimerRow;
    @NonNull
    public final RelativeLayout permissionRow;
    @NonNull
    public final RelativeLayout developerRow;
    @Nullable
    public final BaseToolbarBinding toolbarBinding;
    @Nullable
    public final View.OnClickListener mCallback0;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;

    public AboutFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array; the private constructor
        // reads views from it by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AboutFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed fields: local field 0, the adEnabled LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[9]);
        this.adDivider = (View) bindings[2];
        // Each mapped view has its lookup tag cleared after being found, so it keeps no leftover
        // tag.
        this.adDivider.setTag(null);
        this.adLayout = (RelativeLayout) bindings[1];
        this.adLayout.setTag(null);
        this.developerRow = (RelativeLayout) bindings[7];
        this.developerRow.setTag(null);
        this.disclaimerRow = (RelativeLayout) bindings[5];
        this.disclaimerRow.setTag(null);
        this.permissionRow = (RelativeLayout) bindings[6];
        this.permissionRow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secretRow = (RelativeLayout) bindings[3];
        this.secretRow.setTag(null);
        this.serviceRow = (RelativeLayout) bindings[4];
        this.serviceRow.setTag(null);
        this.toolbarBinding = (BaseToolbarBinding) bindings[8];
        // Registers the toolbar binding as a child of this binding so the two are linked.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 4);
        mCallback4 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 3);
        mCallback0 = new ClickListener(this, 1);
        // Starts with every view treated as stale, so the first executeBindings sets ad visibility
        // and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidate bit 0x8; it lies inside the 0xb mask
                // as well, so a full pass also updates ad visibility.
                mDirtyFlags = 0x8L;
        }
        // The toolbar child keeps its own flags, so it has to be invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the toolbar child still has dirty bits.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the view model and id 2 the handler; any other id returns false to show it was
        // not accepted here.
        if (15 == variableId) {
            this.mViewModel = (AboutViewModel) variable;
            synchronized(this) {
                // Bit 0x2 is inside the 0xb mask, so a new view model makes executeBindings
                // re-read adEnabled.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.mHandler = (AboutFragment.ClickListener) variable;
            synchronized(this) {
                // Bit 0x4 is outside every mask in executeBindings, because the click methods read
                // mHandler at click time.
                mDirtyFlags |= 0x4L;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the adEnabled LiveData, is observed; any other id returns
                // false and schedules nothing.
                return onChangeViewModelAdEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdEnabled(MutableLiveData<Boolean> ViewModelAdEnabled, int fieldId) {
        // Returning true tells the base class to schedule a rebind, with bit 0x1 now set.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelAdEnabled = null;
        Boolean viewModelAdEnabledGetValue = null;
        boolean viewModelAdEnabledGetValueUnboxed = false;
        AboutViewModel viewModel = mViewModel;

        // Mask 0xb is 0x1, 0x2 and 0x8 together: the value changed, the view model was replaced,
        // or a full invalidate.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.adEnabled
                    viewModelAdEnabled = viewModel.adEnabled;
                }
                // Observes the current LiveData, passing null when no view model is set, so
                // observation follows the view model as it changes.
                updateLiveDataRegistration(0, viewModelAdEnabled);

                if (viewModelAdEnabled != null) {
                    // read viewModel.adEnabled.getValue()
                    viewModelAdEnabledGetValue = viewModelAdEnabled.getValue();
                }

                // read safeUnbox(viewModel.adEnabled.getValue())
                viewModelAdEnabledGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelAdEnabledGetValue);
        }
        // Both ad views follow one value; with no view model, no LiveData or a null value,
        // safeUnbox yields false and both are hidden.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setViewVisible(this.adDivider, viewModelAdEnabledGetValueUnboxed);
            BindingAdapters.setViewVisible(this.adLayout, viewModelAdEnabledGetValueUnboxed);
        }
        // The listeners are final fields that never change, so they are attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.developerRow.setOnClickListener(mCallback4);
            this.disclaimerRow.setOnClickListener(mCallback2);
            this.permissionRow.setOnClickListener(mCallback3);
            this.secretRow.setOnClickListener(mCallback0);
            this.serviceRow.setOnClickListener(mCallback1);
        }
        // Runs the toolbar child's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // callback impls
    private void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // handler
        AboutFragment.ClickListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // A click before a handler is set does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // sourceId and the clicked view are unused; the page opened is fixed for this row.
            AboutFragment.openBrowser(handler.fragment, "http://www.apphost.example:27016/secret");
        }
    }
    private void _internalCallbackOnClick1(int sourceId , View callbackArg_0) {
        // handler
        AboutFragment.ClickListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // Same as the first row, with a fixed page for the service row.
            AboutFragment.openBrowser(handler.fragment, "http://www.apphost.example:27016/service");
        }
    }
    private void _internalCallbackOnClick2(int sourceId , View callbackArg_0) {
        // handler
        AboutFragment.ClickListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // Fixed page for the disclaimer row, opened only when a handler is set.
            AboutFragment.openBrowser(handler.fragment, "http://www.apphost.example:27016/image/disclaimer");
        }
    }
    private void _internalCallbackOnClick3(int sourceId , View callbackArg_0) {
        // handler
        AboutFragment.ClickListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // Fixed page for the permission row, opened only when a handler is set.
            AboutFragment.openBrowser(handler.fragment, "http://www.apphost.example:27016/permissionInfo/app");
        }
    }
    private void _internalCallbackOnClick4(int sourceId , View callbackArg_0) {
        // handler
        AboutFragment.ClickListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // Fixed page for the developer row, opened only when a handler is set.
            AboutFragment.openBrowser(handler.fragment, "http://www.apphost.example:27016/developer");
        }
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Ids map to rows as 1 secret, 2 service, 3 disclaimer, 4 permission and 5 developer; any
        // other id is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
