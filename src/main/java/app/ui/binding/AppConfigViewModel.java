package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.editor.puzzle.sticker.dialog.common.Options;
import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.dravorio.app.library.view.CircularProgressView;

public abstract class AppConfigViewModel extends ViewDataBinding {
    @NonNull
    public final CircularProgressView progressView;
    @NonNull

    public final AppCompatImageView iconView;
    @NonNull

    public final View overlayView;
    @NonNull
    public final TextView titleText;
    @NonNull

    public final TextView messageText;
    @Bindable
    public Options.Option mOption;
    @NonNull
    public final TextView confirmText;

    @Bindable
    public ImageSaveFragment.EmptyAction mAction;

    /**
     * Views are stored exactly as passed, so a subclass must hand them over in this parameter
     * order.
     */
    public AppConfigViewModel(Object _bindingComponent, View _root, int _localFieldCount,
                                 CircularProgressView progressView,
                                 AppCompatImageView iconView, View overlayView, TextView titleText,
                                 TextView messageText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.iconView = iconView;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
    }
}
