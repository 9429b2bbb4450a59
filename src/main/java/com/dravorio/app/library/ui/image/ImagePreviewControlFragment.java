/*
 * Adapts the base image preview screen: the image list and the selected image come from the
 * navigation arguments, and a shared ShareManager supplies the pending-path stream and the share
 * action. The remove hook becomes a confirmation dialog and the title hook becomes a navigation
 * call. onViewCreated assigns viewModel2 and the observer, so setCurrentUrl and saveSelection
 * depend on it having run.
 */
package com.dravorio.app.library.ui.image;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import preview.ImagePreviewFragment;
import app.share.ShareDialogListener;
import app.share.ShareManager;
import app.editor.puzzle.sticker.text.callbacks.AboutToolbarBinding;
import app.editor.puzzle.sticker.text.preview.ImagePreviewControlFragmentArgs;
import nav.select.directions.SelectDirections;

public class ImagePreviewControlFragment extends ImagePreviewFragment {

    public static final String TAG = ImagePreviewControlFragment.class.getSimpleName();

    /**
     * Cached copy of the selected image, overwritten from the arguments on every getCurrentUrl
     * call.
     */
    public String currentUrl;

    public ShareManager viewModel2;
    public Observer<String> textObserver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // textObserver is only assigned in onViewCreated, together with viewModel2, so a non-null
        // observer means viewModel2 is set.
        if (textObserver != null) {
            viewModel2.pendingPaths.removeObserver(textObserver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the single shared ShareManager instance rather than a per-fragment one.
        viewModel2 = ShareManager.INSTANCE;
        textObserver = new AboutToolbarBinding(this);
        viewModel2.pendingPaths.observe(getViewLifecycleOwner(), textObserver);
    }

    @Override
    public void setCurrentUrl(String currentUrl) {
        // Ask for confirmation before deleting the file
        ShareManager shareUtils = viewModel2;
        AppCompatActivity activity = this.activity;
        ModalDialog mode = ModalDialog.INSTANCE;
        MaterialDialog dialog = new MaterialDialog(activity, mode);
        Integer index = 0;
        dialog.message(index, "\u786e\u5b9a\u8981\u5220\u9664\u8be5\u6587\u4ef6\uff1f", null);
        // ShareDialogListener receives the url, activity and dialog and handles the positive
        // click; the negative button has no listener.
        dialog.positiveButton(index, "\u5220\u9664",
                new ShareDialogListener(shareUtils, activity, currentUrl, dialog));
        dialog.negativeButton(index, "\u53d6\u6d88", null);
        dialog.show();
    }

    @Override
    public String[] getImageUrls() {
        // Arguments are parsed again on each call, and requireArguments throws
        // IllegalStateException if no bundle was supplied.
        ImagePreviewControlFragmentArgs args = ImagePreviewControlFragmentArgs.fromBundle(requireArguments());
        return args.getImages();
    }

    @Override
    public void setPreviewTitle(String title) {
        NavController navController = NavHostFragment.findNavController(this);
        // The title is passed as the argument of the photo result destination instead of being
        // shown here.
        navController.navigate(SelectDirections.Companion.photoResultAction(title));
    }

    @Override
    public String getCurrentUrl() {
        ImagePreviewControlFragmentArgs args = ImagePreviewControlFragmentArgs.fromBundle(requireArguments());
        currentUrl = args.getSelectImage();
        return currentUrl;
    }

    @Override
    public void saveSelection(String currentUrl) {
        viewModel2.scanAndShare(activity, currentUrl);
    }

    @Override
    public boolean shouldRequestPermissions() {
        return true;
    }
}
