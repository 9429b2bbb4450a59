/*
 * Click handler for one entry of the crop-ratio list. When an entry other than the current
 * selection is clicked, it stores that position as the adapter's selection and refreshes the list.
 * It then compares the entry's label with the crop strings from resources and sets the crop view's
 * ratio to match. The "free" entry turns the fixed ratio off, and the "origin" entry uses the
 * loaded bitmap's own size.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.example.background.model.BackgroundIcon;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CropLayout;

public final class CropRatioListener implements View.OnClickListener {
   public final CropLayout.CropRatioAdapter adapter;
   public final BackgroundIcon icon;
   public final int position;

   public CropRatioListener(CropLayout.CropRatioAdapter adapter, int position, BackgroundIcon icon) {
      this.adapter = adapter;
      this.position = position;
      this.icon = icon;
   }

   @Override
   public final void onClick(View view) {
      CropLayout.CropRatioAdapter ratioAdapter = this.adapter;
      int clickedPosition = this.position;
      BackgroundIcon ratioIcon = this.icon;
      // Clicking the entry that is already selected does nothing, so the ratio is not reapplied
      // and the list is not redrawn.
      if (ratioAdapter.selectedPosition != clickedPosition) {
         ratioAdapter.selectedPosition = clickedPosition;
         // Rebinds every row against the new selectedPosition, so the previously selected row is
         // redrawn too.
         ratioAdapter.notifyDataSetChanged();
         CropLayout layout = ratioAdapter.layout;
         String label = ratioIcon.label;
         int layoutFlag = CropLayout.DEFAULT_POSITION;
         // Labels are matched against resource strings read at click time, so matching follows the
         // current locale. A label that matches none of them still moves the selection but leaves
         // the crop ratio unchanged.
         if (layout.getResources().getString(R.string.edit_crop_free).equals(label)) {
            // Unlike every other branch, this one sets no ratio; it only unlocks the fixed ratio.
            layout.binding.cropImage.setFixedAspectRatio(false);
         } else if (layout.getResources().getString(R.string.edit_crop_1_1).equals(label)) {
            layout.binding.cropImage.setAspectRatio(1, 1);
         } else if (layout.getResources().getString(R.string.edit_crop_16_9).equals(label)) {
            layout.binding.cropImage.setAspectRatio(16, 9);
         } else if (layout.getResources().getString(R.string.edit_crop_9_16).equals(label)) {
            layout.binding.cropImage.setAspectRatio(9, 16);
         } else if (layout.getResources().getString(R.string.edit_crop_2_3).equals(label)) {
            layout.binding.cropImage.setAspectRatio(2, 3);
         } else if (layout.getResources().getString(R.string.edit_crop_3_2).equals(label)) {
            layout.binding.cropImage.setAspectRatio(3, 2);
         } else if (layout.getResources().getString(R.string.edit_crop_3_4).equals(label)) {
            layout.binding.cropImage.setAspectRatio(3, 4);
         } else if (layout.getResources().getString(R.string.edit_crop_4_3).equals(label)) {
            layout.binding.cropImage.setAspectRatio(4, 3);
         } else if (layout.getResources().getString(R.string.edit_crop_origin).equals(label)) {
            Bitmap bitmap = layout.bitmap;
            if (bitmap != null) {
               // Passes the raw pixel size. For example, a 4000×3000 bitmap gives 4000:3000, the
               // same shape as 4:3. If no bitmap is loaded, the ratio stays as it was.
               layout.binding.cropImage.setAspectRatio(bitmap.getWidth(), layout.bitmap.getHeight());
            }
         } else if (layout.getResources().getString(R.string.edit_crop_launcher).equals(label)) {
            // 3:6 gives the same shape as 1:2.
            layout.binding.cropImage.setAspectRatio(3, 6);
         }
      }

   }
}
