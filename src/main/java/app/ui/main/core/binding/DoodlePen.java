/*
 * Binds a layout for acting on a saved image. The constructor maps nine view slots, passes six of
 * them to the parent class and keeps the root and two buttons, then creates five click listeners
 * that each call onItemClick with their own source id. setVariable stores the view model or the
 * click handler and sets a dirty bit, and onFieldChange sets a bit when the view model's loading
 * or saved LiveData changes. executeBindings reads and clears those bits, re-registers both
 * LiveData, toggles the progress view and label, and attaches the listeners. Every click action
 * needs a non-null handler whose fragment has saving set to true.
 */
package app.ui.main.core.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.dravorio.app.library.view.CircularProgressView;

import app.share.ShareManager;
import app.editor.puzzle.sticker.ShowImagePreviewControlFragment;
import app.editor.puzzle.sticker.CardItemBindingBase;
import app.editor.puzzle.sticker.listener.click.ClickListener;
import app.editor.puzzle.sticker.text.preview.support.BoundsRectDrawable;
import app.ui.adapters.BindingAdapters;
import app.ui.binding.AppConfigViewModel;

import photocollage.photoeditor.imageeditor.R;

public class DoodlePen extends AppConfigViewModel
    implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only this view is found by id, and it goes into slot 8. Slots 0 to 7 are filled from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.rd, 8);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    // listeners
    @Nullable
    public final View.OnClickListener selectListener;
    @Nullable
    public final View.OnClickListener shareListener;
    @Nullable
    public final View.OnClickListener backListener;
    @Nullable
    public final View.OnClickListener closeListener;
    @Nullable
    public final View.OnClickListener editListener;

    public DoodlePen(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, 0 through 8, and each slot holds one view cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DoodlePen(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 is viewModel.loading and slot 1 is
        // viewModel.saved. The casts depend on the slot order in the layout, so a reordered
        // layout breaks them.
        super(bindingComponent, root, 2
            , (CircularProgressView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // The tags were only needed so mapBindings could locate the views, and clearing them
        // leaves the views' tags free.
        this.label.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (AppCompatImageButton) bindings[1];
        this.backButton.setTag(null);
        this.closeButton = (AppCompatImageButton) bindings[2];
        this.closeButton.setTag(null);
        this.selectView.setTag(null);
        this.progressView.setTag(null);
        this.shareView.setTag(null);
        setRootTag(root);
        // listeners
        this.selectListener = new ClickListener(this, 4);
        // The second argument is the source id that onItemClick switches on: 1 back,
        // 2 close, 3 edit, 4 select, 5 share.
        this.shareListener = new ClickListener(this, 5);
        this.backListener = new ClickListener(this, 1);
        this.closeListener = new ClickListener(this, 2);
        this.editListener = new ClickListener(this, 3);
        // This is called last, so the first executeBindings, which attaches these listeners, finds
        // all of them assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 loading changed, 0x2 saved changed, 0x4 view model set, 0x8 handler
                // set, 0x10 full rebind. Every mask tested in executeBindings includes 0x10, so
                // this value makes the next pass refresh every view and listener.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Binding variable ids: 15 is the view model, 2 is the click handler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            // A new view model sets 0x4, which lies in both the 0x15 and 0x16 masks, so both
            // LiveData are read again and re-registered.
            this.viewModel = (BoundsRectDrawable) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            // notifyPropertyChanged reports the variable id to this binding's property observers,
            // and requestRebind then schedules executeBindings.
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // No mask in executeBindings tests 0x8, so setting the handler changes no view.
            // onItemClick reads the handler at click time instead.
            this.handler = (ImageSaveFragment.EmptyAction) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            // Any other id is left unset and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 sets bit 0x1 and
        // slot 1 sets bit 0x2. Only fieldId 0 counts as a change, and returning true tells the
        // caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    // Each source id matches one of the listeners created in the constructor
    @Override
    public final void onItemClick(int sourceId , View view) {
        // handler
        ImageSaveFragment.EmptyAction handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Each branch does nothing unless the handler is non-null and its fragment's saving flag
        // is true.
        switch(sourceId) {
            case 1: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    boolean finished = false;

                    finished = ((handler.fragment.saving) == (true));
                    if (finished) {
                        // navigateUp moves one level up the fragment's navigation stack.
                        NavHostFragment.findNavController(handler.fragment).navigateUp();
                    }
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    boolean finished = false;

                    finished = ((handler.fragment.saving) == (true));
                    if (finished) {

                        int backArgsResId = 0;
                        boolean backArgsInclusive = false;
                        backArgsResId = R.id.kf;
                        backArgsInclusive = false;
                        // This pops back to the destination R.id.kf and keeps that destination on
                        // the stack, because inclusive is false.
                        NavHostFragment.findNavController(handler.fragment).popBackStack(backArgsResId, backArgsInclusive);
                    }
                }
                break;
            }
            case 3: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    boolean finished = false;

                    finished = ((handler.fragment.saving) == (true));
                    if (finished) {

                        boolean hasSavePath = false;

                        // A null or empty savePath skips the preview, since TextUtils.isEmpty
                        // treats both cases alike.
                        hasSavePath = !TextUtils.isEmpty(handler.fragment.savePath);
                        if (hasSavePath) {
                            String[] arr = new String[1];
                            arr[0] = handler.fragment.savePath;
                            NavController navController = NavHostFragment.findNavController(handler.fragment);
                            String savePath = handler.fragment.savePath;
                            // The preview receives the same path twice, once as a one-element
                            // array and once as a separate argument.
                            navController.navigate(new ShowImagePreviewControlFragment(arr, savePath, null));
                        }
                    }
                }
                break;
            }
            case 4: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    boolean finished = false;

                    finished = ((handler.fragment.saving) == (true));
                    if (finished) {
                        NavController navController = NavHostFragment.findNavController(handler.fragment);
                        int selectCode = ImageSelectControlFragment.DEFAULT_CODE;
                        navController.navigate(new CardItemBindingBase("select", null));
                    }
                }
                break;
            }
            case 5: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    boolean finished = false;

                    finished = ((handler.fragment.saving) == (true));
                    if (finished) {

                        boolean hasSavePath = false;

                        hasSavePath = !TextUtils.isEmpty(handler.fragment.savePath);
                        if (hasSavePath) {
                            ShareManager shareUtils = ShareManager.INSTANCE;
                            // scanAndShare receives the fragment's activity and the saved path,
                            // and a null or empty path skips sharing.
                            shareUtils.scanAndShare(handler.fragment.activity, handler.fragment.savePath);
                        }
                    }
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BoundsRectDrawable viewModel = this.viewModel;
        boolean labelVisible = false;
        boolean progressVisible;

        // 0x17 joins every bit that affects either LiveData. For example, if only saved changed
        // (0x2), the 0x15 test fails and progressVisible becomes false, but the final 0x15 check
        // also fails, so the progress view keeps its state while the label updates.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData viewModelProgressVisible = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelProgressVisible = viewModel.loading;
                }
                // Registering slot 0 observes the current LiveData in place of the previous one,
                // so later loading changes reach onFieldChange as slot 0. A null view model
                // registers null, which stops observing.
                updateLiveDataRegistration(0, viewModelProgressVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                progressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? (Boolean) viewModelProgressVisible.getValue() : null);
            } else {
                progressVisible = false;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData viewModelLabelVisible = null;
                if (viewModel != null) {
                    // read viewModel.saved
                    viewModelLabelVisible = viewModel.saved;
                }
                updateLiveDataRegistration(1, viewModelLabelVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saved.getValue())
                labelVisible = ViewDataBinding.safeUnbox(viewModelLabelVisible != null ? (Boolean) viewModelLabelVisible.getValue() : null);
            }
        } else {
            progressVisible = false;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setViewVisible(this.label, labelVisible);
        }
        // Listeners are attached only on a full rebind (0x10) because they are fixed at
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.subtitle.setOnClickListener(this.editListener);
            this.backButton.setOnClickListener(this.backListener);
            this.closeButton.setOnClickListener(this.closeListener);
            this.selectView.setOnClickListener(this.selectListener);
            this.shareView.setOnClickListener(this.shareListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setViewVisible(this.progressView, progressVisible);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
