package app.editor.puzzle.sticker.text.callbacks;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.ArrayList;
import java.util.List;

import app.editor.puzzle.sticker.text.image.WorksAdapter;
import app.ui.list.item.bean.WorkEntry;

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
        WorksAdapter worksAdapter = imageFragment.adapter;
        if (worksAdapter != null)
        {
            List<WorkEntry> list = imageFragment.items;
            // Skips the rebind when the adapter already holds this same list instance. A null list
            // becomes empty, and the selection is cleared because old paths may not exist.
            if (list != worksAdapter.getData())
            {
                if (list == null)
                {
                    list = new ArrayList<>();
                }
                worksAdapter.setNewInstance(list);
                worksAdapter.selectedPaths.clear();
                worksAdapter.notifyDataSetChanged();
            }
        }
    }
}
