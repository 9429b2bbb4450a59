/*
 * Abstract data binding that holds the background editor's views as public final fields, set once
 * by the constructor from the views a subclass passes in. Four of those views are stored a second
 * time under the names the add-background listeners use, so each such pair of fields refers to one
 * view object.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.FillImageView;
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

/**
 * Every field is final and set only in the constructor, so the views this binding exposes are
 * fixed once it is built.
 */
public abstract class BackgroundEditBinding extends ViewDataBinding {
    @NonNull
    public final CommonBackgroundLayout background;
    @NonNull
    public final FillImageView fillImage;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final ImageView baseImage;
    @NonNull
    public final RatioCommonRecyclerViewLayout ratioList;
    @NonNull
    public final RelativeLayout overGroup;
    @NonNull
    public final TagFlexboxLayout tagLayout;

    // The names the add-background listeners (app.common.ui.effects) use for the same views: the
    // photo's view, the background and ratio panels, the tab row.
    @NonNull
    public final ImageView config;
    @NonNull
    public final CommonBackgroundLayout backgroundPanel;
    @NonNull
    public final RatioCommonRecyclerViewLayout ratioPanel;
    @NonNull
    public final TagFlexboxLayout addBackgroundView;

    /**
     * Arguments are positional and two are ImageButtons, so swapping close and confirm still
     * compiles but puts each button in the other's field.
     */
    public BackgroundEditBinding(Object bindingComponent, View root, int localFieldCount, CommonBackgroundLayout background, ConstraintLayout layout, FillImageView fillImage, ImageButton closeButton, ImageButton confirm, ImageView baseImage, RatioCommonRecyclerViewLayout ratioList, RelativeLayout overGroup, TagFlexboxLayout tagLayout) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.fillImage = fillImage;
        this.closeButton = closeButton;
        confirmButton = confirm;
        this.baseImage = baseImage;
        this.ratioList = ratioList;
        this.overGroup = overGroup;
        this.tagLayout = tagLayout;
        // These are reference assignments, not copies: anything done through config acts on the
        // same view as baseImage, and likewise for the other three pairs.
        this.config = baseImage;
        this.backgroundPanel = background;
        this.ratioPanel = ratioList;
        this.addBackgroundView = tagLayout;
    }
}
