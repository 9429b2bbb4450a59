/*
 * Abstract binding base for an image editing screen that keeps final references to its buttons,
 * image views, list, bars and two zoom views. The constructor stores each view once under its own
 * name and again under one or more alias fields, so code written against either set of names
 * reaches the same widget object. It declares no variables and no binding logic; subclasses map
 * the views and pass them in constructor order.
 */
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

public abstract class ImageEditorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ImageView maskImage;
    @NonNull
    public final AppCompatImageView shapeImage;
    @NonNull
    public final RectCommonRecyclerViewLayout imageList;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final RotateZoomImageView leftZoomView;
    @NonNull
    public final RotateZoomImageView rightZoomView;

    // The names the effects-background listeners (app.common.ui.effects) use for the same views:
    // the background and its shown rect, the photo's zoom view and its group, the over group, the
    // compare image, the compare button.
    @NonNull
    public final ImageView previewView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView doneView;
    @NonNull
    public final ImageView placeholderView;
    @NonNull
    public final RotateZoomImageView resultView;
    @NonNull
    public final RotateZoomImageView contentView;
    @NonNull
    public final RotateZoomImageView touchListener;
    @NonNull
    public final RelativeLayout effectContainer;
    @NonNull
    public final RelativeLayout outerView;
    @NonNull
    public final ImageView secondView;
    @NonNull
    public final ImageView secondBitmap;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final AppCompatImageView touchArea;
    

    // methods
    public ImageEditorBinding(Object bindingComponent, View root, int localFieldCount, 
			ConstraintLayout rootLayout,
			ImageButton backButton,
			ImageButton closeButton,
			ImageView previewImage,
			ImageView maskImage,
			AppCompatImageView shapeImage,
			ImageView thumbnailImage,
			RectCommonRecyclerViewLayout imageList,
			RelativeLayout toolbar,
			RelativeLayout bottomBar,
			RelativeLayout panelLayout,
			RotateZoomImageView leftZoomView,
			RotateZoomImageView rightZoomView,
		TextView subTitle) {
        // The parameters run in an order that differs from the field declarations: thumbnailImage
        // comes before imageList, so a subclass must follow the parameter list, not the fields.
        super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.closeButton = closeButton;
		this.previewImage = previewImage;
		this.maskImage = maskImage;
		this.shapeImage = shapeImage;
		this.imageList = imageList;
		this.thumbnailImage = thumbnailImage;
		this.toolbar = toolbar;
		this.bottomBar = bottomBar;
		this.panelLayout = panelLayout;
		this.leftZoomView = leftZoomView;
		this.rightZoomView = rightZoomView;
		// From here each field is an alias: previewImage is shared by four names, leftZoomView by
		// three, thumbnailImage by two, and panelLayout, bottomBar, maskImage and shapeImage by
		// one each, so a listener set through an alias replaces one set through the original
		// field.
		this.previewView = previewImage;
		this.imageView = previewImage;
		this.doneView = previewImage;
		this.placeholderView = previewImage;
		this.resultView = leftZoomView;
		this.contentView = leftZoomView;
		this.touchListener = leftZoomView;
		this.effectContainer = panelLayout;
		this.outerView = bottomBar;
		this.secondView = thumbnailImage;
		this.secondBitmap = thumbnailImage;
		this.emptyView = maskImage;
		this.touchArea = shapeImage;
    }
    
}
