/*
 * Hands a finished bitmap from a LightLayout onward. It first dismisses the layout's loading
 * dialog if it is showing, then passes the bitmap to the fragment behind the layout's listener.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import com.beldarex.puzzle.sticker.text.callback.DoodleBrush;
import com.rennelia.imagelibrary.view.LightLayout;

public final class ResultPoster implements Runnable {
   public final Bitmap resultBitmap;
   public final LightLayout lightLayout;

   public ResultPoster(LightLayout lightLayout, Bitmap resultBitmap) {
      this.lightLayout = lightLayout;
      this.resultBitmap = resultBitmap;
   }

   @Override
   public final void run() {
      LightLayout layout = lightLayout;
      Bitmap bitmap = resultBitmap;
      OptionDialog dialog = layout.loadedInfo;
      if (dialog != null && dialog.isShowing()) {
         layout.loadedInfo.dismiss();
      }

      LightLayout.LightListener listener = layout.lightListener;
      // A null listener drops the bitmap; any listener that is not a DoodleBrush throws
      // ClassCastException on the cast.
      if (listener != null) {
         ((DoodleBrush) listener).fragment.onBitmapLoaded(bitmap);
      }
   }
}
