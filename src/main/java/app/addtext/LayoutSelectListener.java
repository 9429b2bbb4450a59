/*
 * Forwards tab selections from the tag strip to AddTextLayout.updateTabState. Events that report a
 * tag as unchecked are dropped, so only the newly checked tag drives the update.
 */
package app.addtext;

import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public class LayoutSelectListener implements TagFlexboxLayout.OnTagSelectListener {
    public final AddTextLayout layout;

    public LayoutSelectListener(AddTextLayout layout) {this.layout = layout;}

    @Override
    public void onTagSelected(boolean isChecked, int position) {
        if(isChecked){
            layout.updateTabState(true, position);
        }
    }
}
