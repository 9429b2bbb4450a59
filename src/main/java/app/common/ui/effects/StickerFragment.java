/*
 * Shows sticker packs as a horizontal strip of tabs above a ViewPager2 with one page per pack, and
 * both adapters read the shared items list. Packs come from the StickerManager singleton. If none
 * are loaded yet, a ListLoadCallback is queued on the manager and neither tabs nor pager are built
 * here. setupTabs runs before setupPager, and the page-change callback keeps the tab highlight in
 * step with the current page. Sticker clicks reported by the list pages reach onStickerSelected
 * and are passed to the optional StickerListener.
 */
package app.common.ui.effects;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.common.editor.StickerManager;
import app.common.editor.binding.BindableImageBinding;
import app.common.editor.binding.ImageViewPagerBinding;
import app.common.editor.model.StickerPack;
import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

public class StickerFragment extends Fragment
        implements StickerListFragment.StickerItemListener {

    public static final String TAG = StickerFragment.class.getSimpleName();
    public ImageViewPagerBinding binding;
    public Context context;
    /**
     * Backing data for both adapters; tab and page positions index straight into it.
     */
    public ArrayList<StickerPack> items = new ArrayList<>();

    public StickerTabAdapter tabAdapter;

    public StickerPagerAdapter pagerAdapter;

    /**
     * May be null; selection callbacks are skipped then.
     */
    public StickerListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.layout_sticker, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before setupTabs, whose layout manager uses it.
        context = getActivity();
        // Cleared first so a recreated view does not add the packs a second time.
        items.clear();
        StickerManager manager = StickerManager.ManagerHolder.instance;
        ArrayList<StickerPack> categories = manager.packs;
        if (categories != null && !categories.isEmpty()) {
            items.addAll(categories);
            setupTabs();
            setupPager();
        } else {
            // Packs not loaded yet: the callback waits in the manager's queue, and the tabs and
            // pager stay unset here.
            ListLoadCallback stickerPackCallback = new ListLoadCallback(this);
            manager.pendingCallbacks.add(stickerPackCallback);
        }
        binding.rightArrow.setOnClickListener(new ListenerClickHandler(this));
        binding.leftArrow.setOnClickListener(new CloseClickListener(this));
    }

    public final void setupPager() {
        pagerAdapter = new StickerPagerAdapter(this);
        // Syncs the tab highlight on each page change; the inequality check skips a redundant full
        // rebind when the index already matches.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (tabAdapter != null && tabAdapter.selectedIndex != position) {
                    tabAdapter.selectedIndex = position;
                    tabAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.viewPager.setAdapter(pagerAdapter);
        // Starts on page 1 without animation, matching the tab adapter's initial selectedIndex of
        // 1.
        binding.viewPager.setCurrentItem(1, false);
    }

    public final void setupTabs() {
        tabAdapter = new StickerTabAdapter(new StickerPack.DiffCallback());
        binding.thumbnailList.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        binding.thumbnailList.setAdapter(tabAdapter);
        tabAdapter.submitList(items);
    }

    @Override
    public void onStickerSelected(String data, int position, String type) {
        Log.d(TAG, "onStickerItemClick type : " + type + "  position : " + position);
        // Position 0 on the custom page acts as an add button. For example, type "custom" at
        // position 3, or any sticker page at 0, goes to onStickerSelected instead.
        if ("custom".equals(type) && position == 0) {
            if (listener != null) {
                listener.onCustomAdd();
            }
        } else if (listener != null) {
            listener.onStickerSelected(data);
        }
    }

    public interface StickerListener {
        void onStickerSelected(String data);

        void onCustomAdd();

        void onCustomClick();

        void onClose();
    }

    public class StickerTabAdapter extends ListAdapter<StickerPack, StickerTabAdapter.TabViewHolder> {

        public final StickerFragment fragment = StickerFragment.this;

        /**
         * Starts at 1 to match the pager's first page; onPageSelected updates it later.
         */
        public int selectedIndex = 1;

        public StickerTabAdapter(@NonNull DiffUtil.ItemCallback<StickerPack> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            // Binds from the fragment's items, which is also the list given to submitList.
            holder.binding.setOption(items.get(position));
            holder.binding.image.setSelected(position == selectedIndex);
            // A new listener per bind captures this holder's current position.
            holder.itemView.setOnClickListener(new StickerItemClickListener(this, position));
            // Applies the binding at once so a recycled holder does not show the previous pack's
            // image.
            holder.binding.executePendingBindings();
        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BindableImageBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_sticker_tab, parent, false);
            return new TabViewHolder(binding);
        }

        public class TabViewHolder extends RecyclerView.ViewHolder {
            public BindableImageBinding binding;

            public TabViewHolder(BindableImageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

    }

    public class StickerPagerAdapter extends FragmentStateAdapter {

        public StickerPagerAdapter(
                @NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            StickerPack item = items.get(position);
            // Page 0 is marked "custom", the value onStickerSelected tests, and every other page
            // "sticker"; both pass the pack's paths as "datas".
            if (position == 0) {
                Fragment fragment = new StickerListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "custom");
                bundle.putSerializable("datas", item.paths);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                Fragment fragment = new StickerListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "sticker");
                bundle.putSerializable("datas", item.paths);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getItemCount() {
            // One page per pack, the same count as the tab strip.
            return items.size();
        }

    }
}
