package app.editor.puzzle.sticker.text.image;

import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.editor.puzzle.sticker.ImageDirections;
import app.editor.puzzle.sticker.data.ImageItem;
import app.editor.puzzle.sticker.data.MediaFile;
import app.bootstrap.window.PuzzleView2;
import photocollage.photoeditor.imageeditor.R;

/**
 * Click handler for one grid cell. DoodleShape.convert creates a new one on every bind, so it
 * always refers to the item currently bound to that cell.
 */
public final class DoodlePen implements View.OnClickListener {
    public final DoodleShape shape;
    public final CheckBox box;
    public final BaseViewHolder holder;
    public final ImageItem item;

    @Override
    public final void onClick(View view) {
        DoodleShape doodleShape = this.shape;
        CheckBox checkBox = box;
        RecyclerView.ViewHolder viewHolder = holder;
        ImageItem imageItem = item;
        // In select mode a tap toggles the check box (at most 20 items), otherwise it opens the viewer
        if (doodleShape.selectMode) {
            ArrayList<String> list = doodleShape.selectedPaths;
            // The limit only blocks checking another item. With 20 already selected, a checked box
            // can still be unchecked.
            if (list != null && list.size() >= 20 && !checkBox.isChecked()) {
                PuzzleView2.showMessage(doodleShape.fragment.getActivity(), doodleShape.fragment.getActivity().getResources().getString(R.string.cy));
                return;
            }
            // This fires the DefaultClickListener set in convert, which updates selectedPaths and
            // the count, so the list is not edited here.
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
        List<ImageItem> images = doodleShape.data;
        ArrayList paths = new ArrayList();
        // Items without a loader are skipped, so the path array can be shorter than data. The
        // tapped item's loader is read directly and must be non-null.
        for (ImageItem img : images) {
            MediaFile loader = img.loader;
            if (loader != null) {
                paths.add(loader.path);
            }
        }
        String[] array = new String[paths.size()];
        NavController controller = Navigation.findNavController(viewHolder.itemView);
        String[] result = (String[]) paths.toArray(array);
        String path = imageItem.loader.path;
        controller.navigate(new ImageDirections(result, path, null));
    }

    public DoodlePen(DoodleShape shape, CheckBox box, BaseViewHolder holder, ImageItem item) {
        this.shape = shape;
        this.box = box;
        this.holder = holder;
        this.item = item;
    }
}
