/*
 * Observes a Boolean LiveData for ImageFragment and, when true arrives, opens a modal confirmation
 * dialog for deleting the paths selected in the fragment's WorksAdapter. The dialog's positive
 * button hands the fragment's ShareManager, the dialog itself, the selected-path list and the
 * activity to ShareDialogConfirmListener. False, or a missing adapter or list, does nothing.
 */
package app.editor.puzzle.sticker.text.image;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.ArrayList;
import java.util.Objects;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import app.share.ShareDialogConfirmListener;
import app.share.ShareManager;

public final class ContentLayoutBinding implements Observer {
    public final ImageFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ImageFragment imageFragment = this.fragment;
        // Unboxing in the if below throws NullPointerException if null is ever posted.
        Boolean show = (Boolean) obj;
        Objects.requireNonNull(imageFragment);
        if (show) {
            WorksAdapter adapter = imageFragment.adapter;
            // The adapter can be absent before the grid is set up, so a missing adapter or list
            // skips the dialog instead of failing.
            if (adapter != null) {
                ArrayList<String> list = adapter.selectedPaths;
                if (list != null) {
                    ShareManager shareUtils = imageFragment.sharedModel;
                    AppCompatActivity activity = imageFragment.activity;
                    Objects.requireNonNull(shareUtils);
                    MaterialDialog.Companion companion = MaterialDialog.Companion;
                    ModalDialog sticker = ModalDialog.INSTANCE;
                    MaterialDialog dialog = new MaterialDialog(activity, sticker);
                    Integer noRes = 0;
                    dialog.title(noRes, "确定要删除该文件？");
                    dialog.message(noRes, "文件删除后，无法恢复哦", null);
                    // The adapter's live selection list itself goes to the listener.
                    dialog.positiveButton(noRes, "删除", new ShareDialogConfirmListener(shareUtils, dialog, list, activity));
                    dialog.negativeButton(noRes, "取消", null);
                    dialog.show();
                }
            }
        }
    }

    public ContentLayoutBinding(ImageFragment fragment) {
        this.fragment = fragment;
    }
}
