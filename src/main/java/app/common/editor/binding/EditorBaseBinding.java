/*
 * Abstract base that holds the views shared by editor screens: the content, top and bottom
 * layouts, the ratio list, background picker, seek bar, tag bar and title. Subclasses pass each
 * view into the constructor, which stores it in a final field that stays fixed for the binding's
 * life.
 */
package app.common.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditorBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.ImageButton confirmButton;
    @NonNull
    public final com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout ratioList;
    @NonNull
    public final com.rennelia.imagelibrary.view.CommonBackgroundLayout backgroundLayout;
    @NonNull
    public final com.rennelia.imagelibrary.view.bubble.BubbleSeekBar seekBar;
    @NonNull
    public final com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout tagLayout;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Parameters arrive in a fixed order, with three ConstraintLayouts first. Because they share a
     * type, a caller that mixes up contentLayout, bottomLayout and topLayout compiles but binds
     * the wrong view, and the same holds for the two ImageButtons.
     */
    public EditorBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , android.widget.ImageButton closeButton
        , android.widget.ImageButton confirmButton
        , android.widget.ImageView inputImage
        , com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout ratioList
        , com.rennelia.imagelibrary.view.CommonBackgroundLayout backgroundLayout
        , com.rennelia.imagelibrary.view.bubble.BubbleSeekBar seekBar
        , com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout tagLayout
        , android.widget.TextView titleView) {
        // super(...) runs before any field here is set, so the superclass sees none of these views
        // during its own construction.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.ratioList = ratioList;
        this.backgroundLayout = backgroundLayout;
        this.seekBar = seekBar;
        this.tagLayout = tagLayout;
        this.titleView = titleView;
    }

}
