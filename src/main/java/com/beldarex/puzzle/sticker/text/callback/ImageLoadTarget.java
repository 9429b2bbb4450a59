/*
 * A Glide target that loads the edit screen's main image into an EditFragment. On success it keeps
 * a mutable copy as the source bitmap, shows the image, resets the selection and lays the image
 * out. It then runs any pending tool request from the config view model once. Both success and
 * failure end with commitPending, but neither path does any work once the host activity is gone.
 */
package com.beldarex.puzzle.sticker.text.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bootstrap.window.ToastUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.dravorio.app.library.ui.edit.EditFragment;

import photocollage.photoeditor.imageeditor.R;

public class ImageLoadTarget extends CustomTarget<Bitmap> {
    public final EditFragment fragment;

    public ImageLoadTarget(EditFragment fragment, int w, int h) {
        super(w, h);
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Activity activity = fragment.activity;
        // Glide can deliver results after the screen has closed, so a missing, finishing or
        // destroyed activity skips all UI work, including commitPending.
        if (activity == null || activity.isFinishing() || fragment.activity.isDestroyed()) {
            return;
        }
        Bitmap bitmap = resource;
        // The stored source is an ARGB_8888 copy made mutable by the true flag, so later edits can
        // draw into it while the view shows the loaded resource.
        fragment.sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        fragment.binding.imageView.setImageBitmap(resource);
        fragment.resetSelection();
        fragment.postLayoutImage();

        // A config key requests a tool to open on load. The gt string selects the effects
        // background, and any other key goes to onToolClicked.
        if (!TextUtils.isEmpty(fragment.appConfigViewModel.configKey)) {
            if (fragment.getString(R.string.gt).equals(fragment.appConfigViewModel.configKey)) {
                fragment.showEffectsBackground();
            } else {
                fragment.onToolClicked(fragment.appConfigViewModel.configKey);
            }
            // Clearing the key makes the isEmpty check fail on later loads, so the request runs
            // only once.
            fragment.appConfigViewModel.configKey = "";
        }

        fragment.commitPending();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        Activity activity = fragment.activity;
        if (activity == null || activity.isFinishing() || fragment.activity.isDestroyed()) {
            return;
        }
        // Only the f5 message is shown, and the fragment keeps whatever image it had before.
        ToastUtils.show(fragment.activity, R.string.f5);

        fragment.commitPending();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        Log.d(EditFragment.TAG, "onLoadCleared");
    }
}
