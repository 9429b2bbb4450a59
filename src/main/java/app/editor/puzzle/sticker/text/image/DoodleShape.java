package app.editor.puzzle.sticker.text.image;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.base.list.item.BaseItemAdapter;
import app.editor.puzzle.sticker.data.ImageItem;
import app.model.sticker.ImageLoader;
import app.model.sticker.ImageRequest;
import photocollage.photoeditor.imageeditor.R;

/**
 * Grid adapter for ImageItem cells. The selection is kept as paths rather than positions, so it
 * survives rebinding and recycled views.
 */
public class DoodleShape extends BaseItemAdapter {
    public boolean selectMode;
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public final ImageFragment fragment;

    public DoodleShape(int maxColumns, int itemViewId, List<ImageItem> data, ImageFragment fragment) {
        super(maxColumns, itemViewId, data);
        ((SparseIntArray) this.itemTypes.getValue()).put(-100, itemViewId);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ImageItem imageItem = (ImageItem) item;
        CheckBox box = holder.findView(R.id.ab);
        ImageView view = holder.findView(R.id.jr);
        CardView card = holder.findView(R.id.er);
        String path = imageItem.loader.path;
        ImageRequest request = ImageLoader.with(holder.itemView).load(path);
        request.thumbnail(0.33F);
        ((ImageRequest) request.options()).into(view);

        if (this.selectMode) {
            // The listener is attached before setChecked, so restoring the state fires it with
            // this cell's path. Because the state mirrors selectedPaths, that only reposts the
            // count. Calling setChecked first would let a recycled cell's old listener add or
            // remove the previous path.
            box.setOnCheckedChangeListener(new DefaultClickListener(this, path));
            if (this.selectedPaths != null) {
                if (this.selectedPaths.contains(imageItem.loader.path)) {
                    box.setChecked(true);
                } else {
                    box.setChecked(false);
                }
            }
        }
        card.setOnClickListener(new DoodlePen(this, box, holder, imageItem));
        box.setVisibility(!this.selectMode ? View.GONE : View.VISIBLE);
    }

    public void setSelectMode(boolean mode) {
        // Only leaving select mode clears the selection and rebinds every cell. Entering it only
        // sets the flag.
        if (!mode && this.selectedPaths != null) {
            this.selectedPaths.clear();
            notifyDataSetChanged();
        }
        this.selectMode = mode;
    }
}
