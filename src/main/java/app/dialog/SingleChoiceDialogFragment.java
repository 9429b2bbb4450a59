package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.R$layout;
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.pridelor.libbase.R$string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bootstrap.BaseDialogFragment;
import app.material.dialogs.MaterialDialog;
import app.material.dialogs.ModalBehavior;
import app.material.dialogs.WhichButton;
import app.material.dialogs.internal.list.AttachedDialogCallback;
import app.material.dialogs.internal.list.SingleChoiceDialogAdapter;
import lib.material.dialogs.internal.DialogExtensions;

public class SingleChoiceDialogFragment extends BaseDialogFragment {


    /**
     * 监听回调
     */
    public interface DismissListener {
    }

    public DismissListener callback;

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing arguments leave the title null; Bundle.getInt returns 0 when the index key is
        // absent, so the first item starts selected.
        String title = getArguments() == null ? null : getArguments().getString("ARGUMENTS_TITLE");
        String[] items = getArguments() == null ? null : getArguments().getStringArray("ARGUMENTS_ARRAY");
        int initialValue = getArguments() == null ? 0 : getArguments().getInt("ARGUMENTS_INDEX");
        MaterialDialog dialog = new MaterialDialog(requireContext(), ModalBehavior.INSTANCE);
        dialog.title(0, title);
        // ARGUMENTS_ARRAY must be supplied: Arrays.asList rejects a null array. Copying into an
        // ArrayList gives the adapter a resizable list.
        List<String> listOfItems = new ArrayList<>(Arrays.asList(items));
        SingleChoiceCallback selection = new SingleChoiceCallback(this);
        if (initialValue < -1 && initialValue >= listOfItems.size()) {
            throw new IllegalArgumentException("Initial selection " + initialValue
                    + " must be between -1 and the size of your items array " + listOfItems.size());
        }
        // Reuse an existing single choice adapter, otherwise attach a new list to the dialog
        if (DialogExtensions.getListAdapter(dialog) != null) {
            Log.w("MaterialDialogs",
                    "Prefer calling updateListItemsSingleChoice(...) over listItemsSingleChoice(...) again.");
            RecyclerView.Adapter adapter = DialogExtensions.getListAdapter(dialog);
            if (!(adapter instanceof SingleChoiceDialogAdapter)) {
                throw new IllegalStateException(
                        "updateListItemsSingleChoice(...) can't be used before you've created a single choice list dialog.");
            }
            SingleChoiceDialogAdapter choiceAdapter = (SingleChoiceDialogAdapter) adapter;
            // Swapping items and callback needs notifyDataSetChanged so rows already on screen are
            // rebound.
            choiceAdapter.items = listOfItems;
            choiceAdapter.selection = selection;
            choiceAdapter.notifyDataSetChanged();
        } else {
            // -1 means nothing is selected, so the positive button stays disabled until the user
            // picks an item.
            DialogExtensions.getActionButton(dialog, WhichButton.POSITIVE).setEnabled(initialValue > -1);
            SingleChoiceDialogAdapter choiceAdapter = new SingleChoiceDialogAdapter(dialog, listOfItems, null,
                    initialValue, false, selection, -1, -1);
            DialogContentLayout contentLayout = dialog.view.getContentLayout();
            // The list view is inflated and added only once; later calls reuse it.
            if (contentLayout.recyclerView == null) {
                DialogRecyclerView recyclerView = (DialogRecyclerView) DialogExtensions.inflate(contentLayout,
                        R$layout.md_dialog_stub_recyclerview, null, 2);
                recyclerView.正正文 = new AttachedDialogCallback(dialog);
                // A RecyclerView shows nothing without a layout manager.
                recyclerView.setLayoutManager(new LinearLayoutManager(dialog.context));
                contentLayout.recyclerView = recyclerView;
                contentLayout.addView(recyclerView);
            }
            RecyclerView listView = contentLayout.recyclerView;
            if (listView != null) {
                listView.setAdapter(choiceAdapter);
            }
        }
        // Only the cancel button gets text and no callback here.
        dialog.negativeButton(0, getString(R$string.dialog_text_cancel), null);
        return dialog;
    }


}
