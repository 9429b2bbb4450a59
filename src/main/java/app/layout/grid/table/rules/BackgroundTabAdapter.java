/*
 * Builds the view for each tag in a tag layout: each item from the list given to the superclass is
 * shown as the title of an inflated background-tab item. The inflater uses the context of the
 * stored PuzzleModelLayout.
 */
package app.layout.grid.table.rules;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.List;

import app.common.editor.binding.TextAndViewBinding;
import app.common.editor.view.tag.Orientation;

public class BackgroundTabAdapter extends Orientation {
    public final PuzzleModelLayout layout;

    public BackgroundTabAdapter(PuzzleModelLayout puzzleFreeLayout, List list, Integer... numArr) {
        super(list, numArr);
        this.layout = puzzleFreeLayout;
    }

    @Override

    public View getView(TagView tagView, Object obj, int i) {
        // Items must be Strings; any other type throws ClassCastException here.
        String str = (String) obj;
        TextAndViewBinding textAndViewBinding = (TextAndViewBinding) DataBindingUtil.inflate(LayoutInflater.from(this.layout.context), R.layout.item_text_background_tab, tagView, false);
        textAndViewBinding.titleText.setText(str);
        return textAndViewBinding.getRoot();
    }
}
