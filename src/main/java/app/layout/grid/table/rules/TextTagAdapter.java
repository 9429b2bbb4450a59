/*
 * Supplies the tag views for a flexbox tag row of the free-puzzle layout, inflating one text item
 * per string in the data set with the layout's context.
 */
package app.layout.grid.table.rules;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.List;

import app.common.editor.binding.TextAndViewBinding;
import app.common.editor.view.tag.Orientation;

public class TextTagAdapter extends Orientation {
    public final PuzzleFreeLayout puzzleLayout;

    /**
     * The data set and any initially selected indexes go to the superclass; the layout is kept
     * only for its context.
     */
    public TextTagAdapter(PuzzleFreeLayout puzzleLayout, List<String> dataSet, Integer... selectedIndexs) {
        super(dataSet, selectedIndexs);
        this.puzzleLayout = puzzleLayout;
    }

    @Override
    public View getView(TagView tagView, Object object, int position) {
        // Items are cast to String, matching the List<String> given to the constructor.
        String item = (String) object;
        // attachToRoot is false, so the view comes back unattached and the tag view adds it
        // itself.
        TextAndViewBinding textAndViewBinding = DataBindingUtil.inflate(LayoutInflater.from(puzzleLayout.context),
                R.layout.item_text_background_tab, tagView, false);
        textAndViewBinding.titleText.setText(item);
        return textAndViewBinding.getRoot();
    }
}
