/*
 * Holds direct references to the views of a color-selection screen, so callers reach them without
 * lookups: a back and a confirm button, a title, a color list and two rectangular lists inside one
 * constraint container. The class is abstract and extends the data-binding base class, so a
 * subclass finds the views, passes them to the constructor and runs the binding cycle.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.ColorSelectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public abstract class ColorSelectBaseBinding extends ViewDataBinding {

    // UI
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ColorSelectCommonRecyclerViewLayout colorSelectView;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final RectCommonRecyclerViewLayout topList;
    @NonNull
    public final RectCommonRecyclerViewLayout bottomList;
    @NonNull
    public final TextView titleView;
    // DoodleBrush's name for the category image list (bottomList)
    @NonNull
    public final RectCommonRecyclerViewLayout categoryView;

    /**
     * Takes views already located in the inflated layout and keeps each in a final field, so the
     * references stay fixed for the life of the binding.
     */
    public ColorSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ConstraintLayout containerColorSelect, ColorSelectCommonRecyclerViewLayout colorSelectView,
                                  ImageButton btnBack, ImageButton btnConfirm, RectCommonRecyclerViewLayout topList, RectCommonRecyclerViewLayout bottomList,
                                  TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = containerColorSelect;
        this.colorSelectView = colorSelectView;
        this.backButton = btnBack;
        this.confirmButton = btnConfirm;
        this.topList = topList;
        this.bottomList = bottomList;
        this.titleView = titleView;
        // Both fields hold the same object, so anything configured through either name changes the
        // one list.
        this.categoryView = bottomList;
    }

}
