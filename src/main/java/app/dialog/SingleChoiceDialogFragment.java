/*
 * Builds a MaterialDialog with a single-choice list from the fragment arguments: title, item array
 * and initial index. A LanguageSelectAction bound to this fragment receives the selection. The
 * dialog's list adapter is reused and refilled when present. Otherwise a new adapter is created
 * and set on the content RecyclerView, which is inflated first if the content layout has none. A
 * Cancel negative button with no handler is added last.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.R;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.list.SingleChoiceDialogAdapter;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.utils.ViewsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bootstrap.BaseDialogFragment;

public class SingleChoiceDialogFragment extends BaseDialogFragment {


    /**
     * 监听回调
     */
    public interface DismissListener {
    }

    /**
     * Public so a host can assign it after creating the fragment; DismissListener declares no
     * methods.
     */
    public DismissListener callback;

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The item array is required, because copying a null array into the list below throws
        // NullPointerException.
        String title = getArguments() == null ? null : getArguments().getString("ARGUMENTS_TITLE");
        String[] items = getArguments() == null ? null : getArguments().getStringArray("ARGUMENTS_ARRAY");
        // getInt also yields 0 when the key is absent, so the first item is preselected by
        // default.
        int initialValue = getArguments() == null ? 0 : getArguments().getInt("ARGUMENTS_INDEX");
        MaterialDialog dialog = new MaterialDialog(requireContext(), ModalDialog.INSTANCE);
        dialog.title(0, title);
        List<String> listOfItems = new ArrayList<>(Arrays.asList(items));
        LanguageSelectAction selection = new LanguageSelectAction(this);
        // -1 means no preselection. With 3 items, -1 through 2 pass, while 3 or -2 throw.
        if (initialValue < -1 || initialValue >= listOfItems.size()) {
            throw new IllegalArgumentException("Initial selection " + initialValue
                    + " must be between -1 and the size of your items array " + listOfItems.size());
        }
        // Reuse an existing single choice adapter, otherwise attach a new list to the dialog
        if (DialogListExtKt.getListAdapter(dialog) != null) {
            Log.w("MaterialDialogs",
                    "Prefer calling updateListItemsSingleChoice(...) over listItemsSingleChoice(...) again.");
            RecyclerView.Adapter adapter = DialogListExtKt.getListAdapter(dialog);
            // Only a single-choice adapter can take new items and a new selection callback.
            if (!(adapter instanceof SingleChoiceDialogAdapter)) {
                throw new IllegalStateException(
                        "updateListItemsSingleChoice(...) can't be used before you've created a single choice list dialog.");
            }
            SingleChoiceDialogAdapter choiceAdapter = (SingleChoiceDialogAdapter) adapter;
            choiceAdapter.replaceItems(listOfItems, selection);
            choiceAdapter.notifyDataSetChanged();
        } else {
            // The positive button starts enabled only with a preselected item: index 0 enables it,
            // -1 leaves it disabled.
            DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).setEnabled(initialValue > -1);
            SingleChoiceDialogAdapter choiceAdapter = new SingleChoiceDialogAdapter(dialog, listOfItems, null,
                    initialValue, false, selection, -1, -1);
            DialogContentLayout contentLayout = dialog.getView().getContentLayout();
            // The RecyclerView is inflated and registered only once, so later calls find it
            // through getRecyclerView.
            if (contentLayout.getRecyclerView() == null) {
                DialogRecyclerView recyclerView = (DialogRecyclerView) ViewsKt.inflate(contentLayout,
                        R.layout.md_dialog_stub_recyclerview, contentLayout);
                recyclerView.attach(dialog);
                // Without a layout manager a RecyclerView lays out no items.
                recyclerView.setLayoutManager(new LinearLayoutManager(dialog.getWindowContext()));
                contentLayout.setRecyclerView(recyclerView);
                contentLayout.addView(recyclerView);
            }
            RecyclerView listView = contentLayout.getRecyclerView();
            // Guards against a content layout that still has no RecyclerView.
            if (listView != null) {
                listView.setAdapter(choiceAdapter);
            }
        }
        // The Cancel label comes from the shared library's strings, and the null callback attaches
        // no action.
        dialog.negativeButton(0, getString(com.pridelor.libbase.R.string.dialog_text_cancel), null);
        return dialog;
    }


}
