/*
 * Image-loader target with a fixed width and height that shows the loaded drawable in a filter
 * view holder's mirrorImage view.
 */
package app.common.ui.effects;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imageloader.core.request.target.ImageTarget;
import app.imageloader.core.request.transition.ResourceTransition;
import com.rennelia.imagelibrary.view.FilterLayout;

public class FilterViewTarget extends ImageTarget {
   public final FilterLayout.FilterViewHolder viewHolder;

   public FilterViewTarget(FilterLayout.FilterAdapter adapter, int width, int height, FilterLayout.FilterViewHolder viewHolder) {
      super(width, height);
      this.viewHolder = viewHolder;
   }

   /**
    * Clearing ignores the placeholder and leaves the last drawable in place.
    */
   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   }

   @Override
   public void onResourceReady(@NonNull Object resource, ResourceTransition transition) {
      // The cast expects the loader to deliver a Drawable; any other resource type throws
      // ClassCastException.
      Drawable drawable = (Drawable)resource;
      this.viewHolder.mirrorImage.setImageDrawable(drawable);
   }
}
