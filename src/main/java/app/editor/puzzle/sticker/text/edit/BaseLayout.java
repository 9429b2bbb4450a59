package app.editor.puzzle.sticker.text.edit;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import photocollage.photoeditor.imageeditor.R;

import app.text.StringUtils;
import app.common.ui.effects.LoadingDialog;
import app.editor.puzzle.sticker.data.itemdata.ListItem;
import app.editor.puzzle.sticker.data.itemdata.StickerList;
import app.image.loader.ImageLoader;
import app.image.loader.LoadRequest;
import app.image.loader.load.resource.bitmap.ObjectFactory;
import app.image.loader.load.resource.bitmap.SampleOptions;
import app.image.loader.request.ImageRequest;

/**
 * Observes edit actions for an EditFragment and applies each one to the image, a panel view or a
 * set of stickers.
 */
public final class BaseLayout implements Observer {
    public final EditFragment fragment;

    @Override
    public final void onChanged(Object result) {
        EditFragment fragment = this.fragment;
        // Throws right away if the listener was built with a null fragment.
        Objects.requireNonNull(fragment);
        // A null value is the reset posted at the end of this method, so it is ignored and causes
        // no second reset.
        if (result != null) {
            if (result instanceof ObserverCallback.Orientation) {
                ObserverCallback.Orientation item = (ObserverCallback.Orientation) result;
                if (item.bitmap != null) {
                    // A pending tool label is dispatched once per loaded bitmap and then cleared,
                    // so the next bitmap does not run it again.
                    if (!TextUtils.isEmpty(fragment.stickerPanel.text)) {
                        if (fragment.getString(R.string.gt).equals(fragment.stickerPanel.text)) {
                            fragment.showEffectsBackground();
                        } else if (fragment.getString(R.string.g9).equals(fragment.stickerPanel.text)) {
                            fragment.showStickerPicker();
                        } else {
                            fragment.onToolClicked(fragment.stickerPanel.text);
                        }
                        fragment.stickerPanel.text = "";
                    }
                    // The stored source is a mutable ARGB_8888 copy, while the view shows the
                    // bitmap as received.
                    fragment.sourceBitmap = item.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    fragment.binding.imageView.setImageBitmap(item.bitmap);
                    fragment.resetSelection();
                    fragment.postLayoutImage();
                } else {
                    String path = item.path;
                    // Only a non-empty path that passes the image-path check starts a load. Any
                    // other path is dropped without a message.
                    if (!TextUtils.isEmpty(path) && StringUtils.isImagePath(path)) {
                        // The loading dialog is created on first use and reused afterwards.
                        if (fragment.loader == null) {
                            fragment.loader = new LoadingDialog(fragment.getContext());
                        }
                        fragment.loader.createToolMenu();
                        LoadRequest<Bitmap> showLoading = ImageLoader.createImageRequest(fragment.getContext())
                                .forFragment(fragment).showLoading();
                        showLoading.loadPath(path);
                        // The callback is given 3200 and 3200 along with the fragment.
                        ImageRequest buildRequest = showLoading.buildRequest(SampleOptions.OPTION, new ObjectFactory());
                        buildRequest.result = true;
                        ((LoadRequest) buildRequest).loadSticker(new RequestCallback(fragment, 3200, 3200));
                    }
                }
            } else if (result instanceof ListItem) {
                ListItem li = (ListItem) result;
                View view = li.view;
                // For "delete", a visible item hides the view (8 is GONE) and closes the panel,
                // while a hidden item shows the view again. "add" uses the opposite mapping. Other
                // actions and a null view do nothing.
                if ("delete".equals(li.action)) {
                    if (view != null) {
                        if (li.visible) {
                            view.setVisibility(8);
                            fragment.togglePanel(false);
                        } else {
                            view.setVisibility(0);
                        }
                    }
                } else if ("add".equals(li.action) && view != null) {
                    if (li.visible) {
                        view.setVisibility(0);
                    } else {
                        view.setVisibility(8);
                        fragment.togglePanel(false);
                    }
                }
            } else if (result instanceof StickerList) {
                StickerList item2 = (StickerList) result;
                ArrayList<StickerView> stickers = item2.stickers;
                if (stickers != null) {
                    // Stickers use the same delete/add visibility mapping as list items, but the
                    // panel is left as it is. A null list is skipped.
                    if ("delete".equals(item2.action)) {
                        if (item2.visible) {
                            Iterator<StickerView> it = stickers.iterator();
                            while (it.hasNext()) {
                                it.next().setVisibility(8);
                            }
                        } else {
                            Iterator<StickerView> it2 = stickers.iterator();
                            while (it2.hasNext()) {
                                it2.next().setVisibility(0);
                            }
                        }
                    } else if ("add".equals(item2.action)) {
                        if (item2.visible) {
                            Iterator<StickerView> it3 = stickers.iterator();
                            while (it3.hasNext()) {
                                it3.next().setVisibility(0);
                            }
                        } else {
                            Iterator<StickerView> it4 = stickers.iterator();
                            while (it4.hasNext()) {
                                it4.next().setVisibility(8);
                            }
                        }
                    }
                }
            }
            // Every non-null action, even one of an unhandled type, is cleared after it runs, so
            // the same value is not applied twice.
            fragment.viewModel.action.postValue(null);
        }
    }

    public BaseLayout(EditFragment editFragment) {
        this.fragment = editFragment;
    }
}
