/*
 * Abstract data-binding base for a home screen layout, holding final references to its add button,
 * list and divider. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding before storing the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.MainFragment;

import app.editor.puzzle.sticker.text.ImageListViewModel;

/**
 * Base for the home screen. It holds the add button, list and divider, plus the bindable
 * handler, view model and adapter.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView addButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View divider;

    /**
     * These start null and are set after construction, so readers must expect null until something
     * assigns them.
     */
    @Bindable
    public MainFragment.EmptyPlaceholder mHandler;

    @Bindable
    public ImageListViewModel mViewModel;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    public BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView,
            AppCompatImageView imageView2, ConstraintLayout rootLayout, RecyclerView recyclerView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        // The add button is taken from the first image-view argument.
        this.addButton = imageView;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

}
