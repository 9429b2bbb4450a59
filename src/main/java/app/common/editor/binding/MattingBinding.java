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

/**
 * Base of the layout_matting_background binding: the background chooser, the filled background
 * behind the cut-out, the base and input images, and the close and confirm buttons.
 */
public abstract class MattingBinding extends ViewDataBinding {

    @NonNull
    public final CommonBackgroundLayout layout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final FillImageView fillView;

    @NonNull
    public final ImageButton clickableImage;

    @NonNull
    public final ImageButton backgroundButton;

    @NonNull
    public final ImageView baseImage;

    @NonNull
    public final ImageView inputImage;

    @NonNull
    public final RelativeLayout contentLayout;

    // The names the matting listeners (app.common.ui.effects) use for the same views: the content
    // area the cut-out sticker sits in and is fitted to, and the background it is drawn over.
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout stickerContainer;
    @NonNull
    public final FillImageView view;

    public MattingBinding(Object bindingComponent, View root, int localFieldCount,
            CommonBackgroundLayout layout, ConstraintLayout bottomLayout, FillImageView fillView,
            ImageButton closeButton, ImageButton confirmButton, ImageView baseImage,
            ImageView inputImage, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.bottomLayout = bottomLayout;
        this.fillView = fillView;
        // The layout's confirm (ib_editor_yes) composites the result (MattingBackgroundLayout sets
        // clickableImage's listener to the composite); its close (ib_editor_close) goes back to
        // the cut-out step (backgroundButton's listener).
        this.clickableImage = confirmButton;
        this.backgroundButton = closeButton;
        this.baseImage = baseImage;
        this.inputImage = inputImage;
        this.contentLayout = contentLayout;
        this.root = contentLayout;
        this.stickerContainer = contentLayout;
        this.view = fillView;
    }
}
