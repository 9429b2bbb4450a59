package app.common.ui.effects;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class BackgroundItemClickListener implements RectCommonRecyclerViewLayout.OnItemSelectedListener {
    public final CommonBackgroundLayout layout;

    public BackgroundItemClickListener(CommonBackgroundLayout commonBackgroundLayout) {
        this.layout = commonBackgroundLayout;
    }

    @Override
    public final void onItemSelected(int i) {
        CommonBackgroundLayout commonBackgroundLayout = layout;
        // A tag that is not a String fails this cast with ClassCastException.
        String str = (String) commonBackgroundLayout.binding.colorSelectView.getTag();
        // The literal is the receiver, so a null tag or any other value matches neither branch and
        // the selection is ignored.
        if ("onlycolor".equals(str)) {
            commonBackgroundLayout.notifyCustomItem(commonBackgroundLayout.fullImageItems.get(i), "onlycolor");
        } else if ("shadecolor".equals(str)) {
            commonBackgroundLayout.notifyCustomItem(commonBackgroundLayout.shadeItems.get(i), "shadecolor");
        }
    }
}
