/*
 * Observes a string value for an ImagePreviewControlFragment: any non-empty value is logged under
 * the fragment's tag and the fragment navigates up one destination, while null or empty values are
 * ignored.
 */
package app.editor.puzzle.sticker.text.callbacks;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.image.ImagePreviewControlFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class AboutToolbarBinding implements Observer 
{
    public final ImagePreviewControlFragment fragment;

    public AboutToolbarBinding(ImagePreviewControlFragment imagePreviewControlFragment) 
    {
        this.fragment = imagePreviewControlFragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        ImagePreviewControlFragment imagePreviewControlFragment = this.fragment;
        // A value that is not a String throws ClassCastException here.
        String str = (String) obj;
        Objects.requireNonNull(imagePreviewControlFragment);
        if (!TextUtils.isEmpty(str))
        {
            BuglyLog.d(ImagePreviewControlFragment.TAG, "mEditorFinishObserver : " + str);
            // findNavController throws IllegalStateException if the fragment is not hosted in a
            // NavHostFragment.
            NavHostFragment.findNavController(imagePreviewControlFragment).navigateUp();
        }
    }
}
