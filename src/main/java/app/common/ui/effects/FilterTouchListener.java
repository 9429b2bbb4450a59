/*
 * Lets the user compare the filtered image with the original by touch. Pressing swaps in a plain
 * ImageFilter, and lifting or cancelling puts back the layout's current filter.
 */
package app.common.ui.effects;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;
import render.engine.core.gl.view.filter.ImageFilter;

public final class FilterTouchListener implements View.OnTouchListener {
   public final FilterLayout filterLayout;

   public FilterTouchListener(FilterLayout filterLayout) {
      this.filterLayout = filterLayout;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      FilterLayout layout = this.filterLayout;
      int action = event.getAction();
      // MOVE and other actions fall through untouched, and a press changes nothing when no filter
      // is selected.
      if (action != MotionEvent.ACTION_DOWN) {
         if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // restore the selected filter once the finger is lifted
            ImageFilter filter = layout.currentFilter;
            if (filter != null) {
               layout.gpuImageView.setFilter(filter);
            }
         }
      } else if (layout.currentFilter != null) {
         // show the unfiltered image while pressed
         layout.gpuImageView.setFilter(new ImageFilter());
      }
      // Returning true consumes the gesture, so the view keeps getting the UP or CANCEL that
      // restores the filter.
      return true;
   }
}
