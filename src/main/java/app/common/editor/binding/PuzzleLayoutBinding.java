/*
 * Abstract data binding for the puzzle editor that stores most of the views passed to its
 * constructor in public final fields. It also declares two bindable variables, model and index, as
 * @Bindable public fields whose setters, setModel and setIndex, are left abstract for subclasses
 * to implement.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public abstract class PuzzleLayoutBinding extends ViewDataBinding {

    /**
     * Arguments are positional and several share a type, two BubbleSeekBars and three TextViews
     * among them, so swapping seekBar and secondSeekBar or two texts compiles but binds the wrong
     * view.
     */
    public PuzzleLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layout, ImageButton closeButton, ImageButton confirmButton, ImageView leftImage, ImageView rightImage, LinearLayout toolbar, RatioCommonRecyclerViewLayout ratioLayout, CommonBackgroundLayout background, RelativeLayout overGroup, RecyclerView recyclerView, BubbleSeekBar seekBar, BubbleSeekBar secondSeekBar, TagFlexboxLayout tagLayout, TextView extraText, TextView titleText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.toolbar = toolbar;
        ratioList = ratioLayout;
        this.background = background;
        this.overGroup = overGroup;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.secondSeekBar = secondSeekBar;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        // rootLayout is the ConstraintLayout argument, not the inflated root view passed to super.
        rootLayout = layout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public abstract void setIndex(int index);

    @NonNull
    public final RelativeLayout overGroup;

    @NonNull
    public final TextView hintText;

    /**
     * The setter accepts null for the model.
     */
    public abstract void setModel(@Nullable PuzzleModelLayout.PlaceholderHolder model);

    @NonNull
    public final BubbleSeekBar secondSeekBar;

    @NonNull
    public final TextView titleText;

    /**
     * Starts as null, since the field has no initialiser.
     */
    @Bindable
    public PuzzleModelLayout.PlaceholderHolder model;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton confirmButton;
    /**
     * Starts at 0, since the field has no initialiser.
     */
    @Bindable
    public int index;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final BubbleSeekBar seekBar;

    @NonNull
    public final RatioCommonRecyclerViewLayout ratioList;

    @NonNull
    public final CommonBackgroundLayout background;

    @NonNull
    public final TagFlexboxLayout tagLayout;
}
