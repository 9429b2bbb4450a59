package app.common.ui.effects;

import app.common.editor.ManagerCallback;
import app.common.editor.StickerManager;

public final class ListLoadCallback implements ManagerCallback {
    public final StickerFragment target;

    @Override
    public final void call() {
        StickerFragment frag = target;
        // Packs are appended, not replaced, and must be in place before tabs and pager are built.
        frag.items.addAll(StickerManager.instance.packs);
        frag.setupTabs();
        frag.setupPager();
    }

    public ListLoadCallback(StickerFragment fragment) {
        target = fragment;
    }
}
