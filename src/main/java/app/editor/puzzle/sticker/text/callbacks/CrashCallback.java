package app.editor.puzzle.sticker.text.callbacks;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.ArrayList;
import java.util.List;

import app.editor.puzzle.sticker.model.Sticker;

/**
 * Pushes the fragment's current items into the adapter. It is queued with runOnUiThread.
 */
public final class CrashCallback implements Runnable
{
    public final ImageFragment fragment;

    public CrashCallback(ImageFragment imageFragment)
    {
        this.fragment = imageFragment;
    }

    @Override
    public final void run()
    {
        ImageFragment imageFragment = this.fragment;
        DoodleShape doodleShape = imageFragment.adapter;
        if (doodleShape != null)
        {
            List<Sticker> list = imageFragment.items;
            // Skips the rebind when the adapter already holds this same list instance. A null list
            // becomes empty, and the selection is cleared because old indexes may not exist.
            if (list != doodleShape.items)
            {
                if (list == null)
                {
                    list = new ArrayList<>();
                }
                doodleShape.items = list;
                doodleShape.selectedIndex = -1;
                doodleShape.notifyDataSetChanged();
            }
        }
    }
}
