/*
 * Abstract holder for a panel with a colour list, an alpha seek bar, a tag bar and two titles.
 * Subclasses supply the views, and the constructor fixes them in final fields.
 */
package app.common.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TagSeekBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView colorList;
    @NonNull
    public final com.rennelia.imagelibrary.view.bubble.BubbleSeekBar alphaSeekBar;
    @NonNull
    public final com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout tagLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView alphaTitle;

    /**
     * titleView and alphaTitle are both TextViews, so passing them in the wrong order compiles but
     * leaves each field pointing at the other label.
     */
    public TagSeekBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView colorList
        , com.rennelia.imagelibrary.view.bubble.BubbleSeekBar alphaSeekBar
        , com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout tagLayout
        , android.widget.TextView titleView
        , android.widget.TextView alphaTitle) {
        super(bindingComponent, root, localFieldCount);
        this.colorList = colorList;
        this.alphaSeekBar = alphaSeekBar;
        this.tagLayout = tagLayout;
        this.titleView = titleView;
        this.alphaTitle = alphaTitle;
    }

}
