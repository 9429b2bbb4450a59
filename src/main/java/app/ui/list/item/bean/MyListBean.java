/*
 * Models a list row by its title, with a DiffUtil item callback that RecyclerView diffing uses to
 * match and compare rows.
 */
package app.ui.list.item.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class MyListBean {

    public static class ContentDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            MyListBean oldBean = (MyListBean) oldItem;
            MyListBean newBean = (MyListBean) newItem;
            // Rows are matched by title alone, so the old item's title must be non-null.
            return oldBean.title.equals(newBean.title);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // MyListBean does not override equals, so this falls back to Object identity.
            return Objects.equals((MyListBean) oldItem, (MyListBean) newItem);
        }
    }

    public String title;

    @Override
    public String toString() {
        // The icon is always printed as 0 and the tag as null.
        return "MyListBean{" +
                "icon=" + 0 +
                ", title='" + title + '\'' +
                ", tag='" + (String) null + '\'' +
                '}';
    }
}
