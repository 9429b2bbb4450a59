/*
 * Shares the images selected in an ImageFragment when a Boolean value of true is delivered. Each
 * selected path is passed to the media scanner as a PNG, and a MultiShareListener receives the
 * scan results. Nothing happens for false, a missing adapter or selection list, no activity, or an
 * empty selection.
 */
package app.editor.puzzle.sticker.text.callbacks;

import android.media.MediaScannerConnection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.share.MultiShareListener;
import app.share.ShareManager;
import app.editor.puzzle.sticker.text.image.WorksAdapter;

public final class Orientation implements Observer
{
    public final ImageFragment fragment;

    public Orientation(ImageFragment imageFragment)
    {
        this.fragment = imageFragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        List list;
        ImageFragment imageFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(imageFragment);
        if (bool)
        {
            WorksAdapter itemAdapter = imageFragment.adapter;
            // The selection is read from the adapter's selectedPaths, which holds path strings.
            if (itemAdapter != null && (list = itemAdapter.selectedPaths) != null)
            {
                ShareManager shareUtils = imageFragment.sharedModel;
                AppCompatActivity activity = imageFragment.activity;
                Objects.requireNonNull(shareUtils);
                if (activity != null && !list.isEmpty())
                {
                    // Every listener gets this same list, the full selection and the activity, so
                    // callbacks for different paths share that state.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext())
                    {
                        // scanFile starts one scan per path and returns at once; each listener is
                        // called later when its scan completes.
                        MediaScannerConnection.scanFile(activity, new String[]{(String) it.next()}, new String[]{"image/png"}, new MultiShareListener(arrayList, list, activity));
                    }
                }
            }
        }
    }
}
