/*
 * Keeps the seven views of a text colour panel in public final fields. The constructor first hands
 * the binding component, root and local field count to the data binding base, then stores each
 * view it is given. A concrete subclass finds the views and passes them in.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

/**
 * Base of the layout_text_color binding: the colour list, the alpha slider with its title and
 * count, and the stroke title with its on/off switch.
 */
public abstract class TextBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView toggleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BubbleSeekBar seekBar;

    @NonNull
    public final TextView alphaCount;

    @NonNull
    public final TextView alphaTitle;

    @NonNull
    public final TextView strokeTitle;

    @NonNull
    public final TextView titleView;

    public TextBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView toggleView, RecyclerView recyclerView, BubbleSeekBar seekBar,
            TextView alphaCount, TextView alphaTitle, TextView strokeTitle, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.toggleView = toggleView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.alphaCount = alphaCount;
        this.alphaTitle = alphaTitle;
        this.strokeTitle = strokeTitle;
        this.titleView = titleView;
    }
}
