/*
 * Runnable that uses one context to load the doodle and mosaic stickers through the shared
 * StickerLoader, then calls five other singletons' load methods in a fixed order.
 */
package app.common.editor;

import android.content.Context;

public final class EffectRegistrar implements Runnable {

    public final Context context;

    public EffectRegistrar(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        StickerLoader stickerLoader = StickerLoader.LoaderHolder.instance;
        stickerLoader.loadStickers(context, "doodle");
        stickerLoader.loadStickers(context, "mosaic");

        // When its folder is empty, this starts an extraction thread, so backgrounds may arrive
        // after run returns.
        ResourceManager.Holder.INSTANCE.loadEntries(context);
        CheckableCardBinding.Holder.INSTANCE.load(context);
        StickerManager.ManagerHolder.instance.loadPacks(context);
        TemplateManager.TemplateHolder.instance.loadTemplates(context);
        CardItemBindingBase.BoundsRectDrawable.INSTANCE.load(context);
    }
}
