/*
 * Abstract binding base for an image viewer screen that keeps final references to its buttons,
 * image view, viewer view, thumbnail list, panels and a zoom view. It declares no variables or
 * binding logic of its own. Subclasses pass the views in constructor order, and touchListener is
 * only a second name for zoomView.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.OverView;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;

public abstract class ImageViewerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final OverView viewerView;
    @NonNull
    public final RectCommonRecyclerViewLayout thumbList;
    @NonNull
    public final RelativeLayout bottomPanel;
    @NonNull
    public final RotateZoomImageView zoomView;
    @NonNull
    public final RelativeLayout panelLayout;
    // TemplateTouchListener's name for the zoom view's own touch handling (pinch, rotate, drag)
    @NonNull
    public final RotateZoomImageView touchListener;
    

    // methods
    public ImageViewerBinding(Object bindingComponent, View root, int localFieldCount, 
			ConstraintLayout rootLayout,
			ImageButton backButton,
			ImageButton closeButton,
			ImageView imageView,
			OverView viewerView,
			RectCommonRecyclerViewLayout thumbList,
			RelativeLayout bottomPanel,
			RelativeLayout panelLayout,
			RotateZoomImageView zoomView,
		TextView subTitle) {
        super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.closeButton = closeButton;
		this.imageView = imageView;
		this.viewerView = viewerView;
		this.thumbList = thumbList;
		this.bottomPanel = bottomPanel;
		this.panelLayout = panelLayout;
		this.zoomView = zoomView;
		// Both fields point at one object, so a touch listener set through either one replaces a
		// listener set through the other.
		this.touchListener = zoomView;
    }
    
}
