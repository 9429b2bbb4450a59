/*
 * Handles a tap on one media cell. In "only" mode the item's realPath goes straight to the
 * fragment. In "multi" mode the path is added to the selection and its tap count is raised, up to
 * the fragment's maxCount. Any other selectType does nothing.
 */
package app.picker.gallery;

import android.view.View;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.LocalMedia;

import app.bootstrap.window.ToastUtils;

import java.util.Objects;

public final class ItemSelectListener implements View.OnClickListener {
    public final ImageSelectFragment.MediaAdapter adapter;
    public final LocalMedia media;
    public final String path;

    public ItemSelectListener(ImageSelectFragment.MediaAdapter adapter, LocalMedia media, String path) {
        this.adapter = adapter;
        this.media = media;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        ImageSelectFragment.MediaAdapter adapter = this.adapter;
        LocalMedia media = this.media;
        String path = this.path;
        Objects.requireNonNull(adapter);
        String TAG = ImageSelectFragment.TAG;
        // The constant is compared first, so a null selectType just matches neither mode.
        if ("only".equals(adapter.fragment.selectType)) {
            adapter.fragment.onMediaClick(media.realPath);
        } else if ("multi".equals(adapter.fragment.selectType)) {
            // The limit counts every entry in selectedPaths. Once it reaches maxCount, a click
            // only shows a toast.
            if (adapter.fragment.selectedPaths.size() >= adapter.fragment.maxCount) {
                ToastUtils.showIfAlive(adapter.fragment.activity, adapter.fragment.getString(R.string.image_selected_limit_count, String.valueOf(adapter.fragment.maxCount)));
                return;
            }
            // The same path can be added again, and selectedCounts records how many times; two
            // taps on one image store 2 under its path.
            adapter.fragment.selectedPaths.add(path);
            if (adapter.fragment.selectedCounts.containsKey(path)) {
                ImageSelectFragment fragment = adapter.fragment;
                fragment.selectedCounts.put(path, Integer.valueOf(fragment.selectedCounts.get(path).intValue() + 1));
            } else {
                adapter.fragment.selectedCounts.put(path, 1);
            }
            // The grid is redrawn before the fragment's refreshSelection runs.
            adapter.notifyDataSetChanged();
            adapter.fragment.refreshSelection();
        }
    }
}
