/*
 * Switches the sticker pager to a tapped tab and redraws the tab strip; tapping the tab that is
 * already selected does nothing.
 */
package app.common.ui.effects;

import android.view.View;

public final class StickerItemClickListener implements View.OnClickListener {

    public final StickerFragment.StickerTabAdapter tabAdapter;
    public final int position;

    public StickerItemClickListener(StickerFragment.StickerTabAdapter tabAdapter, int position) {
        this.tabAdapter = tabAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (tabAdapter.selectedIndex != position) {
            tabAdapter.selectedIndex = position;
            StickerFragment fragment = tabAdapter.fragment;
            // The pager is moved only after its adapter exists, while selectedIndex and the redraw
            // still apply.
            if (fragment.pagerAdapter != null) {
                fragment.binding.viewPager.setCurrentItem(position, true);
            }
            tabAdapter.notifyDataSetChanged();
        }
    }
}
