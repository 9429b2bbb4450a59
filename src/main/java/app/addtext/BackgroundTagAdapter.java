/*
 * Supplies the tag views for the background tab strip. The item strings and the initially checked
 * positions go to Orientation, and each tag is inflated from item_text_background_tab with its
 * string as the title.
 */
package app.addtext;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.editor.binding.TextAndViewBinding;
import app.common.editor.view.tag.Orientation;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.List;

public class BackgroundTagAdapter extends Orientation<String>{

        public final AddTextBackgroundColorLayout layout;

        public BackgroundTagAdapter(AddTextBackgroundColorLayout layout, List<String> items, Integer... checkedPositions) {
            super(items, checkedPositions);
            this.layout = layout;
        }

        @Override
        public View getView(TagView parent, String layout, int position) {
            // Inflated without attaching to parent; the returned root is the tag's view.
            TextAndViewBinding itemButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(this.layout.context), R.layout.item_text_background_tab, parent, false);
            itemButtonBinding.titleText.setText(layout);
            return itemButtonBinding.getRoot();
        }
}
