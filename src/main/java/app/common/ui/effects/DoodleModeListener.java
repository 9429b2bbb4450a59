/*
 * Click handler for one tool thumbnail in the doodle layout; it acts only when the thumbnail's
 * item is not already selected. It first stores the mode on the layout, applies it and refreshes
 * the layout. It then branches on mosaicEnabled. Without mosaic, modes 0 to 2 show the canvas and
 * pick a paint style, while higher modes hide the canvas and load the item's image files as brush
 * bitmaps. With mosaic, mode 0 sets the mosaic pen and a new paint, and any other mode uses the
 * image shown in the thumbnail.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.common.editor.model.StickerItem;
import com.rennelia.imagelibrary.view.DoodleViewLayout;
import editor.doodle.paint.DoodleHelper;
import editor.doodle.paint.PenType;
import editor.doodle.paint.ShapeType;
import cn.hzw.doodle.DoodleView;

import java.util.List;
import java.util.Objects;

public final class DoodleModeListener implements View.OnClickListener {
   public final int mode;
   public final DoodleViewLayout.BrushHolder holder;
   public final StickerItem model;
   public final DoodleViewLayout.ThumbnailAdapter thumbnailAdapter;

   public DoodleModeListener(DoodleViewLayout.ThumbnailAdapter thumbnailAdapter, StickerItem model, int mode, DoodleViewLayout.BrushHolder holder) {
      this.thumbnailAdapter = thumbnailAdapter;
      this.model = model;
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      DoodleViewLayout.ThumbnailAdapter adapter = this.thumbnailAdapter;
      StickerItem item = this.model;
      int selectedMode = this.mode;
      DoodleViewLayout.BrushHolder itemHolder = this.holder;
      // Throws NullPointerException at once if the listener was built without an adapter.
      Objects.requireNonNull(adapter);
      // Clicking an already-selected item is ignored.
      if (!item.selected) {
         int index = 0;
         // colorMode is written before the static setMode and refreshState are applied to the same
         // layout.
         adapter.layout.colorMode = selectedMode;
         DoodleViewLayout layout = adapter.layout;
         DoodleViewLayout.setMode(layout, selectedMode);
         adapter.layout.refreshState();
         layout = adapter.layout;
         if (!layout.mosaicEnabled) {
            // For example, mode 3 takes this path. The canvas is hidden, and each file path of the
            // item becomes one brush bitmap.
            if (selectedMode != 0 && selectedMode != 1 && selectedMode != 2) {
               layout.canvasView.setVisibility(View.GONE);
               DoodleViewLayout.setShape(adapter.layout, ShapeType.HAND_WRITE);
               List<String> paths = item.files;
               // With a null or empty path list, no bitmaps are loaded, but the canvas stays
               // hidden and the shape is still set.
               if (paths != null && !paths.isEmpty()) {
                  Bitmap[] bitmaps = new Bitmap[paths.size()];

                  // Decodes each path into the same index. Once every path is done, the whole
                  // array is passed to loadBitmaps a single time. A file that BitmapFactory cannot
                  // decode leaves a null entry.
                  while(true) {
                     if (index >= paths.size()) {
                        DoodleViewLayout.loadBitmaps(adapter.layout, bitmaps);
                        break;
                     }

                     Bitmap bitmap = BitmapFactory.decodeFile(paths.get(index));
                     bitmaps[index] = bitmap;
                     ++index;
                  }
               }
            } else {
               layout.canvasView.setVisibility(View.VISIBLE);
               // Mode 1 selects style one, mode 2 selects style two, and mode 0 selects the
               // default style.
               if (selectedMode == 1) {
                  DoodleViewLayout.setStyleOne(adapter.layout);
               } else if (selectedMode == 2) {
                  DoodleViewLayout.setStyleTwo(adapter.layout);
               } else {
                  DoodleViewLayout.setStyleDefault(adapter.layout);
               }

               DoodleViewLayout.setShape(adapter.layout, ShapeType.HAND_WRITE);
            }
         } else if (selectedMode == 0) {
            DoodleView paintView = layout.paintView;
            // Pen and shape are set only when paintView exists, but applyPaint below runs either
            // way.
            if (paintView != null) {
               paintView.setPen(PenType.MOSAIC);
               layout.paintView.setShape(ShapeType.HAND_WRITE);
            }

            DoodleViewLayout paintLayout = adapter.layout;
            DoodleViewLayout.applyPaint(paintLayout, DoodleHelper.createPaint(paintLayout.paintView, 100));
         } else {
            // In mosaic mode, any mode other than 0 uses the drawable currently shown in this
            // thumbnail's ImageView.
            DoodleViewLayout.applyBitmapMode(layout, itemHolder.image.getDrawable());
         }
      }

   }
}
