/*
 * Abstract holder for a crop screen's views. Subclasses pass in the views found in the layout, and
 * the constructor copies the crop layout, both buttons, the input image and the template list into
 * final fields for direct access.
 */
package app.common.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CropLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.rennelia.imagelibrary.view.CropLayout cropLayout;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.ImageButton confirmButton;
    @NonNull
    public final android.widget.ImageView inputImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView templateList;

    public CropLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.rennelia.imagelibrary.view.CropLayout cropLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageButton closeButton
        , android.widget.ImageButton confirmButton
        , android.widget.ImageView inputImage
        , androidx.recyclerview.widget.RecyclerView templateList
        , android.widget.TextView titleView) {
        // The superclass is built first, and the local field count it receives sets how many
        // observable fields the binding can track.
        super(bindingComponent, root, localFieldCount);
        this.cropLayout = cropLayout;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.inputImage = inputImage;
        this.templateList = templateList;
    }

}
