/*
 * Shows a six-column grid of string items taken from fragment arguments and reports taps to a
 * StickerItemListener. onAttach resolves that listener from the host context or the parent
 * fragment, and onCreateView inflates the panel binding. onViewCreated then reads the "type" and
 * "datas" arguments and feeds a ListAdapter. The adapter picks the row layout by type and calls
 * back with the tapped string, its position and the type.
 */
package app.common.ui.effects;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.editor.binding.RecyclerPanelBinding;
import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

public class StickerListFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public interface StickerItemListener{
        void onStickerSelected(String categoryName, int index, String type);
    }

    public StickerItemListener listener;

    public ArrayList<String> datas = new ArrayList<>();
    public String type;

    public RecyclerPanelBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity wins when both it and the parent fragment implement the interface.
        // Attaching with neither throws, so the fragment always has a listener.
        if (context instanceof StickerItemListener) {
            listener = (StickerItemListener) context;
        } else if(getParentFragment() instanceof StickerItemListener) {
            listener = (StickerItemListener) getParentFragment();
        }
        else {
            throw new IllegalArgumentException(context + " must implement interface " + StickerItemListener.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_tab_pager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be set before the view is created, or this throws NullPointerException.
        // An empty or missing type returns early and leaves the grid without an adapter.
        type = getArguments().getString("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Clearing first stops a recreated view from appending the same items twice to this
        // retained list.
        datas.clear();
        ArrayList<String> list = (ArrayList<String>)getArguments().getSerializable("datas");
        if (list != null) {
            datas.addAll(list);
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        StickerAdapter adapter = new StickerAdapter(new StickerDiffCallback(this));
        binding.recyclerView.setAdapter(adapter);
        // The click handler reads the same datas list the adapter was given, so positions match
        // between them.
        adapter.submitList(datas);
    }

    public class StickerAdapter extends ListAdapter<String, StickerAdapter.StickerViewHolder> {
        public final StickerListFragment fragment = StickerListFragment.this;

        public StickerAdapter(@NonNull DiffUtil.ItemCallback<String> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int defaultIndex = StickerListFragment.DEFAULT_INDEX;

            ViewDataBinding binding = null;

            // Only "sticker" and "custom" get a layout. Any other type leaves binding null, and
            // the holder constructor then throws NullPointerException on getRoot().
            if("sticker".equals(type)) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_type_sticker, parent, false);
            }
            else if("custom".equals(type)) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_type_custom, parent, false);
            }

            return new StickerViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull StickerViewHolder holder, final int position) {
            // 5 is the generated data-binding variable id of the item layout's imagePath
            holder.binding.setVariable(5, datas.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position captured at bind time is used, so the callback reports the
                        // item at that index of datas along with the fragment's type.
                        listener.onStickerSelected(datas.get(position), position, type);
                    }
                }
            });
            holder.binding.executePendingBindings();
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ViewDataBinding binding;
            public StickerViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
