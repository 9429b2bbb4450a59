/*
 * Declares the view references that a binding of the picker screen exposes. A subclass finds the
 * views and passes them to the constructor, which stores each in a final field. The two nullable
 * variables are set later through setVariable.
 */
package app.core.bootstrap.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.gallery.ImageSelectFragment;
import app.picker.gallery.PickerViewModel;

/**
 * Binding of the picker screen (libbase layout image_select_fragment): the folder title and the
 * popup's anchor, the media grid, the strip of selected images with its count and confirm button.
 */
public abstract class BoundsRectDrawable extends ViewDataBinding {
    @NonNull
    public final View anchorView;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView mediaRecycler;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final View selectedContainer;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View previewButton;
    @NonNull
    public final RecyclerView selectedRecycler;

    /**
     * Null until set through setVariable; the implementation reads its loading LiveData to show or
     * hide the progress bar.
     */
    @Nullable
    public PickerViewModel mVm;
    @Nullable
    public ImageSelectFragment.NoOpCallback mClick;

    /**
     * localFieldCount goes to ViewDataBinding and gives how many observable fields the subclass
     * may register; the views are stored as given.
     */
    public BoundsRectDrawable(Object bindingComponent, View root, int localFieldCount,
                              View anchorView, TextView title, RecyclerView mediaRecycler,
                              ProgressBar loadingView, View selectedContainer, TextView countText,
                              View previewButton, RecyclerView selectedRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
        this.title = title;
        this.mediaRecycler = mediaRecycler;
        this.loadingView = loadingView;
        this.selectedContainer = selectedContainer;
        this.countText = countText;
        this.previewButton = previewButton;
        this.selectedRecycler = selectedRecycler;
    }
}
