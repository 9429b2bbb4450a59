/*
 * Binds the edit screen's layout to a view model, a RecyclerView adapter and a click handler, and
 * turns clicks into navigation, undo, redo and save actions. The constructor maps the sixteen
 * layout views, creates seven ClickListener objects and requests a full rebind. setVariable and
 * the LiveData change callbacks only set bits in mDirtyFlags; executeBindings later reads and
 * clears those bits to decide which views to refresh. Undo and redo move entries between the view
 * model's undoStack and redoStack and post the restored entry through resetEvent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.pridelor.adlibrary.QAdSdk;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

import java.util.List;
import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;

import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;
import app.editor.puzzle.sticker.text.listeners.ObserverCallback;
import app.editor.puzzle.sticker.text.callback.AppConfigCallback;
import app.editor.core.ui.feature.edit.StickerOperateListener;
import app.editor.puzzle.sticker.listener.click.ClickListener;
import app.ui.list.item.bean.selection.SelectableItem;
import app.ui.adapters.BindingAdapters;

public class EditFragmentBinding extends BaseEditBinding implements ClickListener.ClickHandler {

    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; for
     * example, the id put with 10 ends up in bindings[10], which the constructor casts to
     * ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rd, 9);
        sViewsWithIds.put(R.id.dt, 10);
        sViewsWithIds.put(com.google.android.material.R.id.linear, 11);
        sViewsWithIds.put(R.id.jc, 12);
        sViewsWithIds.put(R.id.od, 13);
        sViewsWithIds.put(R.id.qf, 14);
        sViewsWithIds.put(photocollage.photoeditor.imageeditor.R.id.bw, 15);
    }

    @NonNull
    public final LinearLayout mRoot;
    /**
     * Each callback is created once in the constructor and attached to its view only in the
     * full-rebind step of executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Starts at -1 so every bit is set, which makes hasPendingBindings true even before the
     * constructor's invalidateAll narrows it to 128; every write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public EditFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 16 slots: slot 0 is the root LinearLayout, slots 1 to 8
        // are the views whose tags are cleared below, and slots 9 to 15 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private EditFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, 0 to 3, that updateLiveDataRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 4, (AddTextLayout) bindings[15], (ConstraintLayout) bindings[10], (FrameLayout) bindings[8], (FrameLayout) bindings[6], (FrameLayout) bindings[7], (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3], (AppCompatImageView) bindings[12], (View) bindings[11], (RecyclerView) bindings[5], (StickerGroupLayout) bindings[13], (StickerImageGroupLayout) bindings[14], (View) bindings[9], (TextView) bindings[4]);
        // Clearing the tags that mapBindings used to locate these views leaves them untagged once
        // binding is set up.
        this.frameThree.setTag(null);
        this.frameOne.setTag(null);
        this.frameTwo.setTag(null);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source ids 1 to 7 select the branch in onItemClick; the pairing with
        // buttons is made in executeBindings.
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        // Sets mDirtyFlags to 128 and schedules the first executeBindings, which attaches the
        // listeners created just above, so they must exist before this call.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including bits from setVariable or LiveData
            // changes that have not yet been applied.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because every mask tested in
            // executeBindings includes 128.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 15, 1 and 2 select the view model, the adapter and the handler. Each sets
        // its own bit (16, 32, 64), notifies observers of this binding and schedules a rebind. Any
        // other id returns false, so the caller knows this layout has no such variable.
        if (15 == variableId) {
            this.mViewModel = (ObserverCallback) variable;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else if (1 == variableId) {
            this.mAdapter = (RecyclerView.Adapter) variable;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (2 != variableId) {
            return false;
        } else {
            // Bit 64 is not tested by executeBindings; onItemClick reads mHandler at click time,
            // so a new handler takes effect on the next click without any view being updated.
            this.mHandler = (EditFragment.ClickProxy) variable;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean viewModelCanRedoGetValue;
        List stickerListValue;
        boolean viewModelCanUndoGetValue;
        boolean viewModelHasChangesGetValue;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObserverCallback viewModel = this.mViewModel;
        RecyclerView.Adapter adapter = this.mAdapter;
        // Bits 1, 2, 4 and 8 mark canUndo, items, canRedo and enabled; 16 the view model, 32
        // the adapter, 64 the handler, and 128 a full rebind. Mask 159 is 128|16|8|4|2|1, so the
        // live values are read only when the view model or one of its four LiveData fields
        // changed.
        if ((dirtyFlags & 159) == 0) {
            stickerListValue = null;
            viewModelCanRedoGetValue = false;
            viewModelCanUndoGetValue = false;
            viewModelHasChangesGetValue = false;
        } else {
            // 145 is 128|16|1. For example, when canUndo posts a value only bit 1 is set: 1 & 159
            // and 1 & 145 pass, while 146, 148 and 152 fail, so only the undo button is refreshed.
            // With a null view model the LiveData is null, slot 0 is unregistered and safeUnbox
            // yields false.
            if ((dirtyFlags & 145) != 0) {
                LiveData<Boolean> viewModelCanUndo = viewModel != null ? viewModel.canUndo : null;
                updateLiveDataRegistration(0, viewModelCanUndo);
                viewModelCanUndoGetValue = ViewDataBinding.safeUnbox(viewModelCanUndo != null ? viewModelCanUndo.getValue() : null);
            } else {
                viewModelCanUndoGetValue = false;
            }
            if ((dirtyFlags & 146) != 0) {
                // Slot 1 observes items; its value is passed on as the raw list, possibly null, to
                // BindingAdapters.setListItems below.
                LiveData<?> viewModelStickers = viewModel != null ? viewModel.items : null;
                updateLiveDataRegistration(1, viewModelStickers);
                if (viewModelStickers != null) {
                    stickerListValue = (List) viewModelStickers.getValue();
                } else {
                    stickerListValue = null;
                }
            } else {
                stickerListValue = null;
            }
            if ((dirtyFlags & 148) != 0) {
                LiveData<Boolean> viewModelCanRedo = viewModel != null ? viewModel.canRedo : null;
                updateLiveDataRegistration(2, viewModelCanRedo);
                viewModelCanRedoGetValue = ViewDataBinding.safeUnbox(viewModelCanRedo != null ? viewModelCanRedo.getValue() : null);
            } else {
                viewModelCanRedoGetValue = false;
            }
            if ((dirtyFlags & 152) != 0) {
                LiveData<Boolean> viewModelHasChanges = viewModel != null ? viewModel.enabled : null;
                updateLiveDataRegistration(3, viewModelHasChanges);
                viewModelHasChangesGetValue = ViewDataBinding.safeUnbox(viewModelHasChanges != null ? viewModelHasChanges.getValue() : null);
            } else {
                viewModelHasChangesGetValue = false;
            }
        }
        // 160 is 128|32, so the adapter is set again on a full rebind or after setVariable with id
        // 1.
        long adapterDirtyFlags = dirtyFlags & 160;
        // Listeners are attached only on a full rebind, because the callback fields are final and
        // never change. The pairing is buttonOne 1, buttonTwo 2, buttonThree 3, titleView 4,
        // frameOne 5, frameTwo 6, frameThree 7.
        if ((dirtyFlags & 128) != 0) {
            this.frameThree.setOnClickListener(this.mCallback7);
            this.frameOne.setOnClickListener(this.mCallback5);
            this.frameTwo.setOnClickListener(this.mCallback6);
            this.buttonOne.setOnClickListener(this.mCallback1);
            this.buttonTwo.setOnClickListener(this.mCallback2);
            this.buttonThree.setOnClickListener(this.mCallback3);
            this.titleView.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 145) != 0) {
            // The undo button's selected state follows canUndo, and the redo button's state below
            // follows canRedo.
            this.buttonTwo.setSelected(viewModelCanUndoGetValue);
        }
        if ((dirtyFlags & 148) != 0) {
            this.buttonThree.setSelected(viewModelCanRedoGetValue);
        }
        if (adapterDirtyFlags != 0) {
            // The adapter is set before the enabled and items steps, so that in a pass where the
            // adapter also changed, both of those steps act on the new adapter.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 152) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            // Only a true enabled value calls notifyDataSetChanged; false leaves the list
            // untouched.
            if (viewModelHasChangesGetValue) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        if ((dirtyFlags & 146) != 0) {
            // Runs last, after the adapter step in the same pass.
            BindingAdapters.setListItems(this.recyclerView, stickerListValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                EditFragment.ClickProxy handler = this.mHandler;
                if (handler != null) {
                    EditFragment fragment = handler.fragment;
                    Objects.requireNonNull(fragment);
                    // Pops the navigation back stack of the fragment held by the handler.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
            case 2:
                EditFragment.ClickProxy handler2 = this.mHandler;
                if (handler2 != null) {
                    ObserverCallback viewModel = handler2.fragment.viewModel;
                    // At least two entries are required, so the first entry of undoStack is never
                    // undone. Example: with undoStack [O1, S, O2], where O1 and O2 are Orientation
                    // values, O2 moves to redoStack and the loop finds O1 and posts it. The posted
                    // value is therefore the earlier orientation, not the one removed.
                    if (viewModel.undoCount() > 1) {
                        Object remove = viewModel.undoStack.remove(viewModel.undoCount() - 1);
                        viewModel.redoStack.add(remove);
                        if (remove instanceof ObserverCallback.Orientation) {
                            // restore the most recent state item still on the undo stack
                            for (int i = viewModel.undoStack.size() - 1; i >= 0; i--) {
                                Object item = viewModel.undoStack.get(i);
                                if (item instanceof ObserverCallback.Orientation) {
                                    viewModel.resetEvent.postValue((ObserverCallback.Orientation) item);
                                    break;
                                }
                            }
                        } else {
                            // A removed SelectableItem is marked unselected before it is posted;
                            // redo sets the flag back to true when the same entry returns.
                            if (remove instanceof SelectableItem) {
                                ((SelectableItem) remove).selected = false;
                            }
                            viewModel.resetEvent.postValue(remove);
                        }
                        // Undo state, then redo state, are refreshed after both stacks have
                        // changed.
                        viewModel.updateCanUndo();
                        viewModel.updateCanRedo();
                        return;
                    }
                    return;
                }
                break;
            case 3:
                EditFragment.ClickProxy handler3 = this.mHandler;
                if (handler3 != null) {
                    ObserverCallback viewModel2 = handler3.fragment.viewModel;
                    // Redo takes the last entry of redoStack, which is the one most recently
                    // undone, and pushes it back onto undoStack. Unlike undo, an Orientation entry
                    // is posted itself, with no search.
                    if (viewModel2.redoStack.size() > 0) {
                        List<Object> list2 = viewModel2.redoStack;
                        Object remove2 = list2.remove(list2.size() - 1);
                        if (remove2 instanceof SelectableItem) {
                            ((SelectableItem) remove2).selected = true;
                        }
                        viewModel2.undoStack.add(remove2);
                        // postValue delivers on the main thread's queue, so resetEvent observers
                        // see the entry on a later main-thread turn, not during this click.
                        viewModel2.resetEvent.postValue(remove2);
                        viewModel2.updateCanUndo();
                        viewModel2.updateCanRedo();
                        return;
                    }
                    return;
                }
                break;
            case 4:
                EditFragment.ClickProxy handler4 = this.mHandler;
                // Saving needs sourceBitmap; without one the click is ignored.
                if (handler4 != null && handler4.fragment.sourceBitmap != null) {
                    // When the ad check returns true, a save dialog is shown under the tag
                    // "VideoEditSaveDialog" with a StickerOperateListener that wraps the handler.
                    // Otherwise an AppConfigCallback built from the fragment is posted to
                    // rootLayout, so it runs after the current click has been handled.
                    if (QAdSdk.getInstance().isShowAd()) {
                        AboutFragmentBinding videoEditSaveDialog = new AboutFragmentBinding();
                        videoEditSaveDialog.listener = new StickerOperateListener(handler4);
                        videoEditSaveDialog.show(handler4.fragment.getChildFragmentManager(), "VideoEditSaveDialog");
                        return;
                    }
                    EditFragment fragment4 = handler4.fragment;
                    fragment4.binding.rootLayout.post(new AppConfigCallback(fragment4));
                    return;
                }
                return;
            case 5:
                EditFragment.ClickProxy handler5 = this.mHandler;
                if (handler5 != null) {
                    Objects.requireNonNull(handler5);
                    return;
                }
                return;
            case 6:
                EditFragment.ClickProxy handler6 = this.mHandler;
                if (handler6 != null) {
                    Objects.requireNonNull(handler6);
                    return;
                }
                return;
            case 7:
                EditFragment.ClickProxy handler7 = this.mHandler;
                if (handler7 != null) {
                    Objects.requireNonNull(handler7);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 is canUndo, 1
        // items, 2 canRedo and 3 enabled. Each handler sets one low bit and returns true, which
        // asks the framework for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanUndo((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelStickers((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelCanRedo((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelHasChanges((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCanUndo(MutableLiveData<Boolean> viewModelCanUndo, int fieldId) {
        // Only field id 0, a change to the LiveData value as a whole, sets the bit; any other id
        // returns false and causes no rebind. The three methods below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelStickers(MutableLiveData<List<Object>> viewModelStickers, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCanRedo(MutableLiveData<Boolean> viewModelCanRedo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelHasChanges(MutableLiveData<Boolean> viewModelHasChanges, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }
}
