/*
 * Shows each folder as a row with a cover thumbnail, the folder name and its image count. Rows are
 * recycled: a row is inflated only when no old view is passed in, and its views are looked up once
 * and kept on the row's tag. The adapter reads the list given to its constructor directly, so the
 * owner must call notifyDataSetChanged after changing that list.
 */
package app.picker.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.List;

public class FolderSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final List<LocalMediaFolder> folders;

    public FolderSpinnerAdapter(Context context, List<LocalMediaFolder> list) {
        this.context = context;
        this.folders = list;

    }

    /**
     * Keeps a row's three views so that recycled rows skip findViewById.
     */
    public static class Orientation {
        public ImageView image;
        public TextView name;
        public TextView count;
    }

    @Override
    public int getCount() {
        return this.folders.size();
    }

    @Override
    public Object getItem(int position) {
        return this.folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the row position, not the folder.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocalMediaFolder folder;
        Orientation viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.spinner_dropdown_item, parent, false);
            viewHolder = new Orientation();

            viewHolder.image = convertView.findViewById(R.id.image_view);
            viewHolder.name = convertView.findViewById(R.id.text_folder_name);
            viewHolder.count = convertView.findViewById(R.id.tv_content_count);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (Orientation) convertView.getTag();
        }

        //获取当前项的实体类数据
        folder = this.folders.get(position);

        if (folder != null) {

            RequestBuilder<Drawable> request = Glide.with(viewHolder.image)
                    .load(folder.coverPath);
            // Requests a thumbnail at a third of the target size alongside the full image, cropped
            // to fill the view.
            request.thumbnail(0.33f);
            ((RequestBuilder) request.centerCrop()).into(viewHolder.image);

            viewHolder.name.setText(folder.name);
            viewHolder.count.setText(String.valueOf(folder.imageCount));
        }

        return convertView;
    }
}
