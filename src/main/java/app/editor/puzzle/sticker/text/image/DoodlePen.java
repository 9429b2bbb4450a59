/*
 * Handles a tap on a grid cell in one of two ways, chosen by the adapter's selectMode. In select
 * mode it only flips the cell's check box and leaves the selection bookkeeping to the
 * DefaultClickListener attached in convert. Otherwise it gathers the label title of every entry in
 * the adapter data into an array and navigates from the cell's view to the image preview with that
 * array and the tapped path.
 */
package app.editor.puzzle.sticker.text.image;

import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.editor.puzzle.sticker.ShowImagePreviewControlFragment;
import app.ui.list.item.bean.TitleBean;
import app.ui.list.item.bean.WorkEntry;
import app.bootstrap.window.ToastUtils;
import photocollage.photoeditor.imageeditor.R;

/**
 * Click handler for one grid cell. WorksAdapter.convert creates a new one on every bind, so it
 * always refers to the item currently bound to that cell.
 */
public final class DoodlePen implements View.OnClickListener {
    public final WorksAdapter shape;
    public final CheckBox box;
    public final BaseViewHolder holder;
    public final WorkEntry item;

    @Override
    public final void onClick(View view) {
        WorksAdapter worksAdapter = this.shape;
        CheckBox checkBox = box;
        RecyclerView.ViewHolder viewHolder = holder;
        WorkEntry imageItem = item;
        // In select mode a tap toggles the check box (at most 20 items), otherwise it opens the viewer
        if (worksAdapter.selectMode) {
            ArrayList<String> list = worksAdapter.selectedPaths;
            // Unchecking is always allowed; only checking a new item with 20 already selected is
            // refused and shows the string resource cy as a toast instead.
            if (list != null && list.size() >= 20 && !checkBox.isChecked()) {
                ToastUtils.showIfAlive(worksAdapter.fragment.getActivity(), worksAdapter.fragment.getActivity().getResources().getString(R.string.cy));
                return;
            }
            // Flipping the box fires its OnCheckedChangeListener, which updates selectedPaths and
            // the count.
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
        List<WorkEntry> images = worksAdapter.getData();
        ArrayList paths = new ArrayList();
        for (WorkEntry img : images) {
            TitleBean loader = img.label;
            // Entries with a null label are skipped, so the array holds only real paths.
            if (loader != null) {
                paths.add(loader.title);
            }
        }
        String[] array = new String[paths.size()];
        NavController controller = Navigation.findNavController(viewHolder.itemView);
        String[] result = (String[]) paths.toArray(array);
        // The tapped item's label must be non-null here, as it is dereferenced directly.
        String path = imageItem.label.title;
        controller.navigate(new ShowImagePreviewControlFragment(result, path, null));
    }

    public DoodlePen(WorksAdapter shape, CheckBox box, BaseViewHolder holder, WorkEntry item) {
        this.shape = shape;
        this.box = box;
        this.holder = holder;
        this.item = item;
    }
}
