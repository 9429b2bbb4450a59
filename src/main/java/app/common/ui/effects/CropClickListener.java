/*
 * Crops on click by handing the crop view's cropped image to the layout's crop edit listener, with
 * a loading dialog shown around the call.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.CropLayout;

public class CropClickListener implements View.OnClickListener {

    public final CropLayout cropLayout;

    public CropClickListener(CropLayout cropLayout) {
        this.cropLayout = cropLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CropLayout cropLayout = this.cropLayout;
        // Without a listener there is nowhere to deliver the crop, so no dialog is shown either.
        if (cropLayout.cropEditListener == null) {
            return;
        }
        if (cropLayout.cropHelper == null) {
            // The dialog is created once, on first use, and then kept on the layout for reuse.
            cropLayout.cropHelper = new LoadingDialog(cropLayout.getContext());
        }
        cropLayout.cropHelper.show();
        // The crop and the listener call run synchronously between show and dismiss.
        cropLayout.cropEditListener.onCrop(cropLayout.binding.cropImage.getCroppedImage());
        LoadingDialog dialog = cropLayout.cropHelper;
        // The listener may already have closed or cleared the dialog, so it is dismissed only if
        // it is still showing.
        if (dialog != null && dialog.isShowing()) {
            cropLayout.cropHelper.dismiss();
        }
    }
}
