package app.common.ui.effects;

import app.common.editor.StickerManager;

public final class ListLoadCallback implements StickerManager.ManagerCallback {
    public final StickerFragment target;

    @Override
    public final void call() {
        StickerFragment frag = target;
        // A panel that left its editor before the packs loaded builds nothing; a new one asks again.
        if (!frag.isAdded()) {
            return;
        }
        // Packs are appended, not replaced, and must be in place before tabs and pager are built.
        frag.items.addAll(StickerManager.ManagerHolder.instance.packs);
        frag.setupTabs();
        frag.setupPager();
    }

    public ListLoadCallback(StickerFragment fragment) {
        target = fragment;
    }
}
