/*
 * Abstract binding for an image pager screen. It keeps final references to left and right arrow
 * images, a thumbnail RecyclerView and a ViewPager2, and a subclass supplies them from the
 * inflated layout.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ImageViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final RecyclerView thumbnailList;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only the arrows, the thumbnail list and the pager are kept. Each goes into a final field
     * that stays fixed once constructed.
     */
    public ImageViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView imgLeftArrow, ImageView imgRightArrow, RecyclerView rvThumbnail, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftArrow = imgLeftArrow;
        this.rightArrow = imgRightArrow;
        this.thumbnailList = rvThumbnail;
        this.viewPager = viewPager;
    }

}
