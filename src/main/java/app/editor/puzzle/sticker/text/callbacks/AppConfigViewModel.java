/*
 * Observes the selected-image count and updates the selection bar: -1 leaves select mode and hides
 * the bar, any other value shows the bar, sets button states and writes the count into the label.
 */
package app.editor.puzzle.sticker.text.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;

public final class AppConfigViewModel implements Observer
{
    public final ImageFragment fragment;

    public AppConfigViewModel(ImageFragment imageFragment)
    {
        this.fragment = imageFragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        ImageFragment imageFragment = this.fragment;
        Integer num = (Integer) obj;
        Objects.requireNonNull(imageFragment);
        // Only -1 hides the bar; other negative values fall through to the visible branch.
        if (num.intValue() == -1)
        {
            imageFragment.viewModel.statusLiveData.setValue(Boolean.FALSE);
            imageFragment.binding.selectionBar.setVisibility(View.GONE);
        }
        else
        {
            if (imageFragment.binding.selectionBar.getVisibility() == View.GONE)
            {
                imageFragment.binding.selectionBar.setVisibility(View.VISIBLE);
            }
            // Delete and share are enabled for any nonzero count: 3 enables both, 0 shows the bar
            // with both buttons disabled.
            imageFragment.binding.deleteButton.setEnabled(num.intValue() != 0);
            imageFragment.binding.shareButton.setEnabled(num.intValue() != 0);
            // The count is passed as a String, so the format's placeholder receives text.
            imageFragment.binding.countText.setText(String.format(imageFragment.getResources().getString(R.string.cz), String.valueOf(num)));
        }
    }
}
