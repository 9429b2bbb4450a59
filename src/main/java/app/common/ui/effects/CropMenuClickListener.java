/*
 * Click handler for one entry in the crop edit menu. It reads the entry's label at the stored
 * position from the owner's item list and compares it with string resources to choose crop, rotate
 * or flip. Crop shows the crop layout over the current bitmap. The other actions replace the
 * owner's input bitmap and show it again.
 */
package app.common.ui.effects;

import android.view.View;

import com.example.background.model.BackgroundIcon;
import imaging.core.bitmap.util.BitmapUtils;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CropEditLayout;

public final class CropMenuClickListener implements View.OnClickListener {

	public final CropEditLayout.CropEditAdapter adapter;

	public final int position;

	public CropMenuClickListener(CropEditLayout.CropEditAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		BackgroundIcon bean = adapter.owner.items.get(position);
		// Labels are compared with resource strings, so a label that matches none of the five
		// leaves the image unchanged.
		if (adapter.owner.getResources().getString(R.string.edit_crop)
				.equals(bean.label)) {
			adapter.owner.binding.cropLayout.setBitmap(adapter.owner.inputBitmap);
			adapter.owner.binding.cropLayout.setVisibility(View.VISIBLE);
		} else if (adapter.owner.getResources().getString(R.string.edit_rotate_minus90)
				.equals(bean.label)) {
			// Each transform reassigns inputBitmap before showing it, so later actions build on
			// the result; two -90 rotations, for example, give a 180-degree turn.
			adapter.owner.inputBitmap = BitmapUtils.rotate(adapter.owner.inputBitmap, -90.0F, true);
			adapter.owner.binding.inputImage.setImageBitmap(adapter.owner.inputBitmap);
		} else if (adapter.owner.getResources().getString(R.string.edit_rotate_90)
				.equals(bean.label)) {
			adapter.owner.inputBitmap = BitmapUtils.rotate(adapter.owner.inputBitmap, 90.0F, true);
			adapter.owner.binding.inputImage.setImageBitmap(adapter.owner.inputBitmap);
		} else if (adapter.owner.getResources().getString(R.string.edit_horizontal)
				.equals(bean.label)) {
			adapter.owner.inputBitmap = BitmapUtils.flip(adapter.owner.inputBitmap, true, false, true);
			adapter.owner.binding.inputImage.setImageBitmap(adapter.owner.inputBitmap);
		} else if (adapter.owner.getResources().getString(R.string.edit_vertical)
				.equals(bean.label)) {
			adapter.owner.inputBitmap = BitmapUtils.flip(adapter.owner.inputBitmap, false, true, true);
			adapter.owner.binding.inputImage.setImageBitmap(adapter.owner.inputBitmap);
		}
	}
}
