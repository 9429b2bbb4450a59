/*
 * Observes the writeGranted flag: on true it makes the ImageFragment load its storage data, then
 * resets the flag to false so a later true triggers another load.
 */
package app.editor.puzzle.sticker.text.callbacks;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.Objects;

public final class AppConfigCallback implements Observer
{
    public final ImageFragment fragment;

    public AppConfigCallback(ImageFragment imageFragment)
    {
        this.fragment = imageFragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        ImageFragment imageFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(imageFragment);
        // Unboxing throws NullPointerException if a null value is delivered.
        if (bool)
        {
            imageFragment.loadStorageData();
            imageFragment.viewModel.writeGranted.setValue(Boolean.FALSE);
        }
    }
}
