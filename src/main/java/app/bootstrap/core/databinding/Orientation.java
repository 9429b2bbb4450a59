package app.bootstrap.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import preview.ImagePreviewFragment;
import preview.PreviewViewModel;

/**
 * Binding of the image viewer (libbase layout image_preview_fragment): the pager, the bottom bar
 * image and file name (both children of a ConstraintLayout), and the delete, share and edit
 * buttons.
 */
public abstract class Orientation extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View deleteButton;
    @NonNull
    public final View shareButton;
    @NonNull
    public final View editButton;

    @Nullable
    public PreviewViewModel mVm;
    @Nullable
    public ImagePreviewFragment.Placeholder mClick;

    public Orientation(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager,
                       ImageView imageView, TextView textView, View deleteButton, View shareButton,
                       View editButton) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.imageView = imageView;
        this.textView = textView;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.editButton = editButton;
    }
}
