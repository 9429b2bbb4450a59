/*
 * Abstract data-binding base that exposes six views of one layout as final fields and declares two
 * bindable variables, viewModel and handler, for a subclass to set and bind. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then stores each
 * view argument in its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.editor.puzzle.sticker.text.preview.support.BoundsRectDrawable;
import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.dravorio.app.library.view.CircularProgressView;

public abstract class AppConfigViewModel extends ViewDataBinding {
    @NonNull
    public final CircularProgressView progressView;
    @NonNull

    public final AppCompatImageView label;
    @NonNull

    public final View overlayView;
    @NonNull
    public final TextView selectView;
    @NonNull

    public final TextView subtitle;
    @Bindable
    public BoundsRectDrawable viewModel;
    @NonNull
    public final TextView shareView;

    @Bindable
    public ImageSaveFragment.EmptyAction handler;

    /**
     * Arguments map by position, not by name: iconView goes to label, titleText to selectView,
     * messageText to subtitle and confirmText to shareView, so a caller must pass the views in
     * this order.
     */
    public AppConfigViewModel(Object _bindingComponent, View _root, int _localFieldCount,
                                 CircularProgressView progressView,
                                 AppCompatImageView iconView, View overlayView, TextView titleText,
                                 TextView messageText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.label = iconView;
        this.overlayView = overlayView;
        this.selectView = titleText;
        this.subtitle = messageText;
        this.shareView = confirmText;
    }
}
