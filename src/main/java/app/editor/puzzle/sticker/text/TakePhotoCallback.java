/*
 * Handles the result of a photo-taking activity: on RESULT_OK it reads the path stored under
 * take_photo_path in the default MMKV store, asks the media scanner to index that file, then
 * navigates to the photo result screen with the path. A cancelled result, any other code or an
 * empty stored path does nothing.
 */
package app.editor.puzzle.sticker.text;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.MainFragment;
import com.tencent.mmkv.MMKV;

import java.io.File;

import nav.select.directions.SelectDirections;

public final class TakePhotoCallback implements ActivityResultCallback {
    public final MainFragment fragment;

    @Override
    public final void onActivityResult(Object output) {
        MainFragment fragment = this.fragment;
        ActivityResult it = (ActivityResult) output;
        if (it.getResultCode() != Activity.RESULT_CANCELED &&
                it.getResultCode() == Activity.RESULT_OK) {
            MMKV mmkv = MMKV.defaultMMKV();
            // The path comes from MMKV, not from the result intent, so the code that launched the
            // camera must have written it under this key beforehand.
            String decodeString = mmkv.decodeString("take_photo_path");
            if (!TextUtils.isEmpty(decodeString)) {
                if (!TextUtils.isEmpty(decodeString)) {
                    // let the media scanner pick up the new photo
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = new File(decodeString);
                    intent.setData(Uri.fromFile(file));
                    fragment.activity.sendBroadcast(intent);
                }
                // Navigation uses this fragment's own controller and passes the stored path string
                // unchanged to photoResultAction.
                NavController navController = NavHostFragment.findNavController(fragment);
                NavDirections navDirections = SelectDirections.Companion.photoResultAction(decodeString);
                navController.navigate(navDirections);
            }
        }
    }

    public TakePhotoCallback(MainFragment fragment) {
        this.fragment = fragment;
    }


}
