/*
 * Reacts to results delivered to this LiveData observer by checking each result's runtime type. An
 * orientation result either installs a ready bitmap in the editor fragment, after running any
 * queued action named by the config key, or carries only a file path and starts a Glide load
 * behind a loading dialog. Sticker item and sticker group results show or hide one view or a list
 * of views according to an "add" or "delete" label and a selected flag. Each non-null result ends
 * by posting null to the reset event.
 */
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
import app.editor.puzzle.sticker.text.listeners.ObserverCallback;
import app.ui.list.item.bean.selection.StickerGroup;
import app.ui.list.item.bean.selection.StickerItem;
import com.beldarex.puzzle.sticker.text.callback.ImageLoadTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Holds only the fragment it drives; every value it reads or writes lives on that fragment and its
 * view models.
 */
public final class BaseLayout implements Observer {
    public final EditFragment fragment;

    @Override
    public final void onChanged(Object result) {
        EditFragment fragment = this.fragment;
        // Throws a NullPointerException right away if the observer was built with a null fragment.
        Objects.requireNonNull(fragment);
        // A null result is ignored entirely, including the reset post at the end.
        if (result != null) {
            if (result instanceof ObserverCallback.Orientation) {
                ObserverCallback.Orientation item = (ObserverCallback.Orientation) result;
                if (item.bitmap != null) {
                    // A non-empty key is matched against two string resources, and any other key
                    // goes to onToolClicked. The key is then cleared to an empty string, so the
                    // action runs for this bitmap only.
                    if (!TextUtils.isEmpty(fragment.appConfigViewModel.configKey)) {
                        if (fragment.getString(R.string.gt).equals(fragment.appConfigViewModel.configKey)) {
                            fragment.showEffectsBackground();
                        } else if (fragment.getString(R.string.g9).equals(fragment.appConfigViewModel.configKey)) {
                            fragment.showStickerPicker();
                        } else {
                            fragment.onToolClicked(fragment.appConfigViewModel.configKey);
                        }
                        fragment.appConfigViewModel.configKey = "";
                    }
                    // The stored source is a separate mutable ARGB_8888 copy, while the image view
                    // shows the result's own bitmap.
                    fragment.sourceBitmap = item.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    fragment.binding.imageView.setImageBitmap(item.bitmap);
                    fragment.resetSelection();
                    fragment.postLayoutImage();
                } else {
                    String path = item.key;
                    // Only a non-empty path whose file exists starts a load. Any other path is
                    // dropped without a message.
                    if (!TextUtils.isEmpty(path) && StringUtils.fileExists(path)) {
                        // The loading dialog is created on the first load and reused afterwards.
                        if (fragment.loader == null) {
                            fragment.loader = new LoadingDialog(fragment.getContext());
                        }
                        fragment.loader.show();
                        // The request is tied to the fragment through Glide's retriever, decoded
                        // as a bitmap and scaled with centerInside. It is delivered to an
                        // ImageLoadTarget with 3200 by 3200 bounds.
                        RequestBuilder<Bitmap> showLoading = Glide.get(fragment.getContext()).getRequestManagerRetriever()
                                .get(fragment).asBitmap();
                        showLoading.load(path);
                        RequestBuilder<Bitmap> buildRequest = showLoading.centerInside();
                        buildRequest.into(new ImageLoadTarget(fragment, 3200, 3200));
                    }
                }
            } else if (result instanceof StickerItem) {
                StickerItem li = (StickerItem) result;
                View view = li.sticker;
                // For "delete", selected hides the sticker and closes the panel, while unselected
                // shows it. "add" is the mirror image. Other labels and a null sticker change
                // nothing.
                if ("delete".equals(li.label)) {
                    if (view != null) {
                        if (li.selected) {
                            view.setVisibility(View.GONE);
                            fragment.togglePanel(false);
                        } else {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("add".equals(li.label) && view != null) {
                    if (li.selected) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                        fragment.togglePanel(false);
                    }
                }
            } else if (result instanceof StickerGroup) {
                StickerGroup item2 = (StickerGroup) result;
                ArrayList<StickerView> stickers = item2.views;
                if (stickers != null) {
                    // Groups follow the same label rules as single items for every view in the
                    // list, but never call togglePanel.
                    if ("delete".equals(item2.label)) {
                        if (item2.selected) {
                            Iterator<StickerView> it = stickers.iterator();
                            while (it.hasNext()) {
                                it.next().setVisibility(View.GONE);
                            }
                        } else {
                            Iterator<StickerView> it2 = stickers.iterator();
                            while (it2.hasNext()) {
                                it2.next().setVisibility(View.VISIBLE);
                            }
                        }
                    } else if ("add".equals(item2.label)) {
                        if (item2.selected) {
                            Iterator<StickerView> it3 = stickers.iterator();
                            while (it3.hasNext()) {
                                it3.next().setVisibility(View.VISIBLE);
                            }
                        } else {
                            Iterator<StickerView> it4 = stickers.iterator();
                            while (it4.hasNext()) {
                                it4.next().setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // Runs after any non-null result, even one of an unrecognised type; postValue delivers
            // the null later on the main thread.
            fragment.viewModel.resetEvent.postValue(null);
        }
    }

    public BaseLayout(EditFragment editFragment) {
        this.fragment = editFragment;
    }
}
