/*
 * Stores the views of a crop screen as final fields so callers can reach them directly. The class
 * is abstract, so a concrete subclass supplies the views through the constructor, and no data is
 * bound here.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Base of the layout_crop binding: the crop view, its bottom bar with the close and confirm
 * buttons and title, and the list of crop ratios.
 */
public abstract class LayoutCropBinding extends ViewDataBinding {

    @NonNull
    public final CropImageView cropImage;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageButton closeView;

    @NonNull
    public final ImageButton cropButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * Each view is stored as given, so a subclass must pass the views in this parameter order to
     * land each in the right field.
     */
    public LayoutCropBinding(Object bindingComponent, View root, int localFieldCount,
            CropImageView cropImage, ConstraintLayout bottomLayout, ImageButton closeView,
            ImageButton cropButton, RecyclerView recyclerView, TextView titleView) {
        // The ViewDataBinding base receives localFieldCount unchanged and is set up before any
        // view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.cropImage = cropImage;
        this.bottomLayout = bottomLayout;
        this.closeView = closeView;
        this.cropButton = cropButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
