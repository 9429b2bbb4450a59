package app.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The binding adapters the layouts' expressions go through: visibility, list items and an icon
 * loaded from its file.
 */
public class BindingAdapters {

    /** Shows the view when {@code visible}, else removes it from the layout. */
    public static void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Hands the items to the list's adapter, which diffs them against the shown ones. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setListItems(RecyclerView recyclerView, List items) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList(items);
        }
    }

    /** Shows the image file at {@code path}; no path clears the image. */
    public static void setIconTitle(ImageView imageView, String path) {
        if (TextUtils.isEmpty(path)) {
            imageView.setImageDrawable(null);
        } else {
            Glide.with(imageView.getContext()).load(path).into(imageView);
        }
    }
}
