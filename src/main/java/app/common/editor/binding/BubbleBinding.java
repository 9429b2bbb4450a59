/*
 * Abstract data binding for the bubble editor screen that keeps some of the views passed to its
 * constructor in public final fields. The overlay layout is exposed under three names (overlay,
 * container, root) and the title text under two (titleText, valueText), so code using either name
 * acts on the same view.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

public abstract class BubbleBinding extends ViewDataBinding {

    /**
     * Arguments are positional and several share a type (two ConstraintLayouts, three
     * RelativeLayouts, three TextViews), so swapping two of them compiles but binds the wrong
     * view.
     */
    public BubbleBinding(Object bindingComponent, View root, int localFieldCount,
                            ConstraintLayout contentLayout, ConstraintLayout toolbarLayout,
                            ImageButton closeButton, ImageButton confirmButton,
                            ImageView imageView, RelativeLayout seekBarLayout,
                            RelativeLayout overlayLayout, RelativeLayout recyclerButtonsLayout,
                            RecyclerView recyclerView, BubbleSeekBar seekBar, TextView titleText,
                            TextView hintText, TextView previewText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.imageView = imageView;
        overlay = overlayLayout;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.titleText = titleText;
        // rootLayout holds the toolbar layout argument, not the content layout.
        rootLayout = toolbarLayout;
        // The add-image menu puts its crop and filter overlays into the overlay layout and takes
        // them out of it again (container / root); the alpha value shows in the title text.
        container = overlayLayout;
        // this.root is this class's RelativeLayout field and receives the overlay; the View
        // parameter also named root is the inflated root and is only handed to super.
        this.root = overlayLayout;
        valueText = titleText;
    }

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final RelativeLayout overlay;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BubbleSeekBar seekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;
}
