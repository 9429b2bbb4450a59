package app.common.editor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;

/**
 * Base of the layout_light binding: the background, the input photo and the light overlay in
 * their groups, the compare button (items), the list of light effects and the bottom bar with
 * close, title and confirm.
 */
public abstract class AddTextListener extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton confirmButton;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final AppCompatImageView items;

    @NonNull
    public final RectCommonRecyclerViewLayout iconList;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout inputGroup;

    @NonNull
    public final RelativeLayout overGroup;

    @NonNull
    public final RotateZoomImageView inputImage;

    @NonNull
    public final RotateZoomImageView outputImage;

    @NonNull
    public final TextView titleView;

    // The names the light listeners (app.common.ui.effects) use for the same views: the compare
    // button, the photo view, the overlay's group and the overlay view (shown, zoomed, hidden to
    // compare).
    @NonNull
    public final AppCompatImageView lightView;
    @NonNull
    public final RotateZoomImageView sourceView;
    @NonNull
    public final RotateZoomImageView imageView;
    @NonNull
    public final RelativeLayout frameView;
    @NonNull
    public final RotateZoomImageView stickerView;
    @NonNull
    public final RotateZoomImageView previewView;
    @NonNull
    public final RotateZoomImageView loadingView;
    @NonNull
    public final RotateZoomImageView loadedInfo;

    public AddTextListener(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout bottomLayout, ImageButton closeButton, ImageButton confirmButton,
            ImageView backgroundImage, AppCompatImageView items, RectCommonRecyclerViewLayout iconList,
            RelativeLayout contentLayout, RelativeLayout inputGroup, RelativeLayout overGroup,
            RotateZoomImageView inputImage, RotateZoomImageView outputImage, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.backgroundImage = backgroundImage;
        this.items = items;
        this.iconList = iconList;
        this.contentLayout = contentLayout;
        this.inputGroup = inputGroup;
        this.overGroup = overGroup;
        this.inputImage = inputImage;
        this.outputImage = outputImage;
        this.titleView = titleView;
        this.lightView = items;
        this.sourceView = inputImage;
        this.imageView = inputImage;
        this.frameView = overGroup;
        this.stickerView = outputImage;
        this.previewView = outputImage;
        this.loadingView = outputImage;
        this.loadedInfo = outputImage;
    }
}
