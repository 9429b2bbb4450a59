/*
 * Reacts to a list selection by decoding the chosen item's image and mask files into the layout's
 * first and second bitmaps. It then shows the preview and queues LayoutAdjustTask to size the
 * effect views. An item with an empty path instead hides the effect container and preview and
 * shows the empty view.
 */
package app.common.ui.effects;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.background.model.BackgroundItem;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

/**
 * 选中背景项时加载图片和遮罩,并更新视图;没有图片路径时显示空视图
 */
public final class ImageItemLoader implements RectCommonRecyclerViewLayout.OnItemSelectedListener {
    public final EffectsBackgroundLayout layout;

    public ImageItemLoader(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemSelected(int position) {
        // An out-of-range position makes the list lookup throw.
        BackgroundItem item = layout.items.get(position);
        // TextUtils.isEmpty is true for both null and "", so either sends the item to the
        // empty-view branch.
        if (!TextUtils.isEmpty(item.path)) {
            // decodeFile returns null when a file is missing or undecodable, so either bitmap may
            // be null past this point.
            Bitmap bitmap = BitmapFactory.decodeFile(item.path);
            Bitmap maskBitmap = BitmapFactory.decodeFile(item.maskPath);
            layout.binding.effectContainer.setVisibility(VISIBLE);
            layout.binding.previewView.setVisibility(VISIBLE);
            layout.binding.emptyView.setVisibility(GONE);

            layout.firstBitmap = bitmap;
            layout.secondBitmap = maskBitmap;
            layout.binding.previewView.setImageBitmap(bitmap);

            // The adjustment is posted rather than run inline, so the preview's image rect is read
            // later on the main thread, after the new bitmap has been set.
            layout.binding.previewView.post(new LayoutAdjustTask(layout));

        } else {
            layout.binding.effectContainer.setVisibility(GONE);
            layout.binding.previewView.setVisibility(GONE);
            layout.binding.emptyView.setVisibility(VISIBLE);
        }
    }


}
