/*
 * A Runnable that, when run, hands its stored bitmap to the layout's confirm listener, and does
 * nothing if no listener is set.
 */
package app.common.ui.effects;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.AddImageLayout;

public final class BitmapDeliveryTask implements Runnable {

	public final AddImageLayout layout;

	public final Bitmap bitmap;

	public BitmapDeliveryTask(AddImageLayout layout, Bitmap bitmap) {
		this.layout = layout;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		if (layout.yesOrCloseListener != null) {
			layout.yesOrCloseListener.onConfirm(bitmap);
		}
	}
}
