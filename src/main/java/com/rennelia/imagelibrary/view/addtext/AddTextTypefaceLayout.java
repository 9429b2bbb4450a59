/*
 * Shows a scrolling list of typeface choices for added text and highlights the one that matches
 * the current text bean. The constructor inflates layout_typeface into this view and builds
 * fontPaths as an empty entry followed by every file under the assets fonts folder. It then hands
 * that list to the inner TypefaceAdapter. setmAddTextBean later moves the adapter's
 * selectedPosition to the bean's entry and redraws the rows, and each row gets a click callback
 * built from the adapter and its position.
 */
package com.rennelia.imagelibrary.view.addtext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;

import java.io.IOException;
import java.util.ArrayList;

import app.common.editor.binding.TitleBarBinding;
import app.common.editor.binding.RecyclerBinding;
import com.example.background.model.AddTextBean;
import app.addtext.AppConfigCallback;
import app.addtext.StringDiffCallback;

public class AddTextTypefaceLayout extends FrameLayout {
    public static final String TAG = AddTextTypefaceLayout.class.getSimpleName();
    public Context context;
    public RecyclerBinding binding;
    /**
     * Row order for the adapter: index 0 is the empty string and the rest are asset paths of the
     * form fonts/<name>, so a row position maps directly to an index here.
     */
    public ArrayList<String> fontPaths = new ArrayList<>();
    public TypefaceAdapter adapter;

    public AddTextLayout.AddTextListener addTextListener;
    public AddTextBean addTextBean;

    public AddTextLayout.AddTextListener getAddTextLinstener() {
        return addTextListener;
    }

    public AddTextBean getmAddTextBean() {
        return addTextBean;
    }

    public void setAddTextLinstener(AddTextLayout.AddTextListener addTextLinstener) {
        this.addTextListener = addTextLinstener;
    }

    public void setmAddTextBean(AddTextBean addTextBean) {
        this.addTextBean = addTextBean;

        // Highlight the bean's typeface in the list
        if (adapter != null && fontPaths != null && addTextBean != null) {
            String fontPath = this.addTextBean.text;
            // indexOf compares with equals, so the bean's text must match an entry exactly. An
            // empty text selects row 0, and a value not in the list gives -1, which leaves no row
            // highlighted.
            int selectedPosition = fontPaths.indexOf(fontPath);
            Log.d(TAG, "selectedPosition : " + selectedPosition);
            adapter.selectedPosition = fontPaths.indexOf(this.addTextBean.text);
            // A full rebind is used because both the old and the new highlighted rows must change,
            // and the adapter does not keep the previous position.
            adapter.notifyDataSetChanged();
        }

    }

    public AddTextTypefaceLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddTextTypefaceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTextTypefaceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.layout_typeface, this, true);

        // The empty entry is added before the asset listing, so the list is never empty even if
        // the listing fails.
        fontPaths.add("");
        try {
            String[] fontPathtemp = this.context.getAssets().list("fonts");
            for (String path : fontPathtemp) {
                fontPaths.add("fonts/" + path);
            }

        } catch (IOException e) {
            // On failure the list keeps only the empty entry added above.
            e.printStackTrace();

        }
        adapter = new TypefaceAdapter(new StringDiffCallback(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(fontPaths);
    }

    public class TypefaceAdapter extends ListAdapter<String, TypefaceAdapter.TypefaceViewHolder> {
        public final AddTextTypefaceLayout owner = AddTextTypefaceLayout.this;
        /**
         * Index of the highlighted row. As an int field it starts at 0, so the first (empty) entry
         * is highlighted until setmAddTextBean changes it.
         */
        public int selectedPosition;
        public TypefaceAdapter(@NonNull DiffUtil.ItemCallback<String> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull TypefaceViewHolder holder, int position) {
            // The selection is applied on every bind so that recycled rows do not keep a stale
            // highlight.
            holder.binding.titleView.setSelected(position == selectedPosition);
            holder.binding.setTitle(fontPaths.get(position));
            holder.binding.executePendingBindings();

            // A new listener is created on each bind so that it carries the position this holder
            // currently shows.
            holder.itemView.setOnClickListener(new AppConfigCallback(this, position));

        }

        @NonNull
        @Override
        public TypefaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            TitleBarBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_typeface, parent, false);
            return new TypefaceViewHolder(binding);
        }

        public class TypefaceViewHolder extends RecyclerView.ViewHolder {

            public final TitleBarBinding binding;

            public TypefaceViewHolder(@NonNull TitleBarBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }
    }

}
