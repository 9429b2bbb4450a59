/*
 * Abstract data-binding base for an editing layout with a text layer, two sticker layers, a list,
 * three frames and three image buttons. Its constructor passes the binding component, root view
 * and observed-field count up to ViewDataBinding, then stores each view argument in its matching
 * final field. The three @Bindable fields start null and are reassigned later, so code reading
 * them must allow for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

import app.editor.puzzle.sticker.text.listeners.ObserverCallback;

public abstract class BaseEditBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked non-null, so a subclass has to pass a real view for
     * each argument; nothing here checks for null.
     */
    @NonNull
    public final AddTextLayout addTextLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final ImageButton buttonOne;

    @NonNull
    public final ImageButton buttonTwo;

    @NonNull
    public final ImageButton buttonThree;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StickerGroupLayout stickerGroup;

    @NonNull
    public final StickerImageGroupLayout stickerImageGroup;

    @NonNull
    public final View overlay;

    @NonNull
    public final TextView titleView;

    @Bindable
    public EditFragment.ClickProxy mHandler;

    @Bindable
    public ObserverCallback mViewModel;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    /**
     * Argument order must match the caller exactly: several parameters share a type (three
     * FrameLayouts, three ImageButtons, two plain Views), so a swap would still compile but wire
     * the wrong view.
     */
    public BaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AddTextLayout addTextLayout, ConstraintLayout rootLayout, FrameLayout frameOne, FrameLayout frameTwo,
            FrameLayout frameThree, ImageButton buttonOne, ImageButton buttonTwo, ImageButton buttonThree,
            AppCompatImageView imageView, View divider, RecyclerView recyclerView, StickerGroupLayout stickerGroup,
            StickerImageGroupLayout stickerImageGroup, View overlay, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTextLayout = addTextLayout;
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.imageView = imageView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.stickerGroup = stickerGroup;
        this.stickerImageGroup = stickerImageGroup;
        this.overlay = overlay;
        this.titleView = titleView;
    }

}
