/*
 * Builds each title tab view by inflating an item layout from the add-text layout's context and
 * setting its icon from the tab's data item.
 */
package app.addtext;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.editor.binding.AbstractTabIndicatorBinding;
import app.common.editor.view.tag.Orientation;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.List;

public class TitleTabAdapter extends Orientation {
    public final AddTextLayout textLayout;

    public TitleTabAdapter(AddTextLayout layout, List data) {
        super(data);
        this.textLayout = layout;
    }

    @Override
    public View getView(TagView view, Object position, int index) {
        // Each item must be an Integer image resource id; other types fail this cast.
        final Integer source = (Integer) position;
        // Inflated with the parent only for layout params, not attached to it.
        final AbstractTabIndicatorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(textLayout.context), R.layout.item_add_text_title_tab, view, false);
        binding.icon.setImageResource(source);
        return binding.getRoot();
    }
}
