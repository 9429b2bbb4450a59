/*
 * Section adapter for a grid of work images grouped under date headers, with an optional select
 * mode. convert loads each image with Glide, attaches a fresh DoodlePen for taps and, in select
 * mode, a DefaultClickListener plus the check state restored from selectedPaths.
 * setSelectMode(false) empties the selection and redraws the grid; setSelectMode(true) only sets
 * the flag, so check boxes appear once cells are next bound.
 */
package app.editor.puzzle.sticker.text.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.list.item.bean.WorkEntry;
import photocollage.photoeditor.imageeditor.R;

public class WorksAdapter extends BaseSectionQuickAdapter {
    public boolean selectMode;
    /**
     * Shared with DefaultClickListener, DoodlePen and ContentLayoutBinding, which read or change
     * this same list.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public final ImageFragment fragment;

    public WorksAdapter(int maxColumns, int itemViewId, List<WorkEntry> data, ImageFragment fragment) {
        super(maxColumns, itemViewId, data);
        addItemType(-100, itemViewId);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        WorkEntry imageItem = (WorkEntry) item;
        CheckBox box = holder.findView(R.id.ab);
        ImageView view = holder.findView(R.id.jr);
        CardView card = holder.findView(R.id.er);
        String path = imageItem.label.title;
        RequestBuilder<Drawable> request = Glide.with(holder.itemView).load(path);
        // Glide shows a copy at a third of the target size while the full image loads.
        request.thumbnail(0.33F);
        ((RequestBuilder) request.centerCrop()).into(view);

        if (this.selectMode) {
            // The listener is set before setChecked so restoring state runs through it, with its
            // contains checks making the repeat add harmless.
            box.setOnCheckedChangeListener(new DefaultClickListener(this, path));
            // Outside select mode a recycled box keeps its old state, but it is hidden below.
            if (this.selectedPaths != null) {
                if (this.selectedPaths.contains(imageItem.label.title)) {
                    box.setChecked(true);
                } else {
                    box.setChecked(false);
                }
            }
        }
        card.setOnClickListener(new DoodlePen(this, box, holder, imageItem));
        // Visibility is decided per bind, so a mode change shows only after cells are rebound.
        box.setVisibility(!this.selectMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Date header cell (layout bm, whose root is the TextView): shows the date key of the entry.
     */
    @Override
    protected void convertHeader(BaseViewHolder holder, SectionEntity item) {
        ((TextView) holder.itemView).setText(((WorkEntry) item).textKey);
    }

    public void setSelectMode(boolean mode) {
        // The selection is cleared only when leaving select mode, and the redraw hides every check
        // box and drops stale checks.
        if (!mode && this.selectedPaths != null) {
            this.selectedPaths.clear();
            notifyDataSetChanged();
        }
        this.selectMode = mode;
    }
}
