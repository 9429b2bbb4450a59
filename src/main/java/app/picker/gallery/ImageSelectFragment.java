/*
 * Lets the user pick images from the device's MediaStore in a grid, with the folders listed in a
 * popup and the chosen paths shown in a horizontal strip. initView gets the view model first.
 * onViewCreated then reads the arguments, builds the popup and both adapters, observes the view
 * model's folderList and mediaList, and asks for storage access through setupViews. When
 * WRITE_EXTERNAL_STORAGE is granted, loadMedia queries MediaStore on a worker thread and posts the
 * grouped folders to folderList. It then registers a ContentObserver that reruns the load.
 * selectedPaths and selectedCounts are state shared by both adapters, and refreshSelection redraws
 * them after changes; subclasses supply onMediaClick.
 */
package app.picker.gallery;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;
import com.pridelor.libbase.ui.PictureSelectionConfig;
import com.tencent.bugly.crashreport.BuglyLog;

import app.bootstrap.AppExecutors;
import app.bootstrap.BackHandler;
import app.bootstrap.BindingConfig;
import app.core.bootstrap.databinding.BoundsRectDrawable;
import app.core.bootstrap.databinding.ItemImageSelectedBinding;
import app.picker.FolderCountComparator;
import app.picker.LocalMediaQuery;
import app.bootstrap.window.ToastUtils;
import lib.picture.common.tools.MediaTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Abstract picker screen: subclasses decide what a tap on a grid item does through onMediaClick,
 * and may react to selection changes through onSelectedChanged.
 */
public abstract class ImageSelectFragment extends BackHandler {

    public static final String TAG = ImageSelectFragment.class.getSimpleName();

    /**
     * Same object as the base class binding, cast to the layout's binding type in onViewCreated;
     * it is null until then.
     */
    public BoundsRectDrawable binding;
    public FolderSpinnerAdapter folderAdapter;
    public ListPopupWindow folderPopup;
    public MediaAdapter mediaAdapter;
    public SelectedAdapter selectedAdapter;
    /**
     * Created once, on the first completed load, and removed in onDestroy; the null check in
     * loadMedia keeps reloads from registering a second observer.
     */
    public ContentObserver contentObserver;

    public PickerViewModel pickerViewModel;

    /**
     * The list object handed to FolderSpinnerAdapter; it keeps the same instance (it is final), so
     * the popup adapter and this fragment always refer to one list.
     */
    public final List<LocalMediaFolder> folders = new ArrayList<>();
    /**
     * Stays "only" unless the arguments carry exactly "multi".
     */
    public String selectType = "only";
    /**
     * Read from the "limitCount" argument only in multi mode; otherwise it stays 0, and the count
     * hint shows 0 as the limit.
     */
    public int maxCount;
    /**
     * Ordered chosen paths, possibly with repeats; the selected strip reads positions straight
     * from this list.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Number of times each path occurs in the selection; the grid shows the mask and this number
     * for an item whose count is above 0.
     */
    public HashMap<String, Integer> selectedCounts = new HashMap<>();

    /**
     * Unregistering the observer stops MediaStore changes from starting new loads after the
     * fragment is gone; it is skipped if no load ever finished and so no observer exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && getActivity().getContentResolver() != null && contentObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(contentObserver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String selectType = bundle.getString("selectType");
            int maxCount = bundle.getInt("limitCount");
            // The isEmpty check is covered by the equals test as well; any value other than
            // "multi", including a missing one, keeps single mode and a maxCount of 0.
            if (!TextUtils.isEmpty(selectType) && "multi".equals(selectType)) {
                this.selectType = selectType;
                this.maxCount = maxCount;
            }
        }

        // Casting the base binding assumes createBindingConfig's layout, image_select_fragment,
        // produced a BoundsRectDrawable binding.
        binding = (BoundsRectDrawable) super.binding;
        folderPopup = new ListPopupWindow(activity);

        folderAdapter = new FolderSpinnerAdapter(activity, folders);

        folderPopup.setAdapter(folderAdapter);
        // Fixed popup width of 217 dp, converted to pixels for this screen's density; the height
        // follows the folder list.
        folderPopup.setWidth(MediaTools.dp2px(activity, 217.0F));
        folderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        folderPopup.setAnchorView(binding.anchorView);
        folderPopup.setModal(true);

        folderPopup.setOnItemClickListener(new FolderItemClickListener(this));

        // The grid diffs LocalMedia items with the callback LocalMedia supplies, so only changed
        // cells rebind when a new list is submitted.
        mediaAdapter = new MediaAdapter(new LocalMedia.LocalMediaDiffCallback());
        binding.mediaRecycler.setAdapter(mediaAdapter);

        // Observers are tied to the view lifecycle, so updates posted from the worker thread after
        // the view is destroyed are not delivered.
        pickerViewModel.folderList.observe(getViewLifecycleOwner(), new MediaListObserver(this));
        pickerViewModel.mediaList.observe(getViewLifecycleOwner(), mediaAdapter::submitList);

        binding.previewButton.setOnClickListener(new PreviewClickListener(this));

        // Must run after the popup exists, since the title click handler shows folderPopup.
        setupViews();

        binding.selectedRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectedAdapter(new MediaDiffCallback(this));
        binding.selectedRecycler.setAdapter(selectedAdapter);
        // The adapter receives the selectedPaths object itself, and later additions and removals
        // change it in place. ListAdapter skips diffing when handed the same list, so
        // refreshSelection uses notifyDataSetChanged to redraw instead.
        selectedAdapter.submitList(selectedPaths);

        if (bundle != null) {
            // Unchecked cast: a serializable value stored under "defaultSelectedList" that is not
            // a List of strings fails here or when its items are read.
            List<String> defaultSelectedList = (List<String>) bundle.getSerializable("defaultSelectedList");
            if (defaultSelectedList != null && defaultSelectedList.size() > 0) {
                selectedPaths.addAll(defaultSelectedList);
                // Builds counts from every path now in selectedPaths. For a default list [a, b,
                // a], a maps to 2 and b to 1, so a's grid cell shows 2.
                for (String path : selectedPaths) {
                    if (selectedCounts.containsKey(path)) {
                        selectedCounts.put(path, selectedCounts.get(path) + 1);
                    } else {
                        selectedCounts.put(path, 1);
                    }
                }
            }
            // Runs whenever arguments exist, even with no default list, so the strip, preview
            // button and count hint start in a state that matches selectedPaths.
            refreshSelection();
        }

    }

    /**
     * Each call makes a new single-thread executor and runs one full query on it; calls from the
     * observer can therefore overlap, and each one posts its own result.
     */
    public final void loadMedia() {

        // Only loadAllExecutor is used below; shutdown right after execute lets the queued task
        // finish and then ends the thread.
        ExecutorService loadAllExecutor = Executors.newSingleThreadExecutor();
        Executor loadAlbumExecutor = Executors.newFixedThreadPool(3);
        Executor mainExecutor = new AppExecutors.MainThreadExecutor();

        loadAllExecutor.execute(new Runnable() {
            @Override
            public void run() {

                // Query the images in MediaStore and group them into folders
                PickerViewModel viewModel = pickerViewModel;
                MutableLiveData folderLiveData = viewModel.folderList;
                // The config is a shared singleton, and setting chooseMode to 1 here changes it
                // for every holder. On this path, that makes the mode-1 branches below pick the
                // selection and its single argument.
                PictureSelectionConfig config = PictureSelectionConfig.InstanceHolder.INSTANCE;
                config.chooseMode = 1;
                LocalMediaQuery query = new LocalMediaQuery(viewModel.getApplication(), config);
                ContentResolver contentResolver = query.context.getContentResolver();
                Uri uri = LocalMediaQuery.FILES_URI;
                String[] projection = LocalMediaQuery.PROJECTION;
                PictureSelectionConfig queryConfig = query.config;
                int chooseMode = queryConfig.chooseMode;
                String selection;
                // Each mode builds a selection whose "?" count must match selectionArgs below.
                // Mode 0 has two placeholders, and modes 1 to 3 have one each; any other mode
                // queries without a filter.
                if (chooseMode == 0) {
                    String durationCondition = query.buildDurationSelection(0L, 0L);
                    boolean isGif = query.config.isGif;
                    // Two "?" placeholders, one per media_type; MEDIA_TYPE_ARGS below has to
                    // match that count.
                    selection = "(media_type=?" + (isGif ? "" : " AND mime_type!='image/gif'") + " OR "
                            + "media_type=? AND " + durationCondition + ") AND " + "_size" + ">0";
                } else if (chooseMode == 1) {
                    // A non-empty specifiedFormat restricts results to that one MIME type. If it
                    // is empty, GIFs are excluded at the query level unless isGif is set.
                    if (!TextUtils.isEmpty(queryConfig.specifiedFormat)) {
                        selection = "media_type=? AND _size>0 AND mime_type='" + query.config.specifiedFormat + "'";
                    } else if (!query.config.isGif) {
                        selection = "media_type=? AND _size>0 AND mime_type!='image/gif'";
                    } else {
                        selection = "media_type=? AND _size>0";
                    }
                } else if (chooseMode == 2) {
                    if (!TextUtils.isEmpty(queryConfig.specifiedFormat)) {
                        selection = "media_type=? AND _size>0 AND mime_type='" + query.config.specifiedFormat + "'";
                    } else {
                        selection = "media_type=? AND _size>0";
                    }
                } else if (chooseMode == 3) {
                    if (!TextUtils.isEmpty(queryConfig.specifiedFormat)) {
                        selection = "media_type=? AND _size>0 AND mime_type='" + query.config.specifiedFormat + "'";
                    } else {
                        selection = "media_type=? AND _size>0 AND " + query.buildDurationSelection(0L, 500L);
                    }
                } else {
                    selection = null;
                }

                // Mode 1 queries with media type 1 as its one argument, but modes 2 and 3 map to 3
                // and 2, so the argument is not simply the mode number.
                int argsMode = query.config.chooseMode;
                String[] selectionArgs;
                if (argsMode == 0) {
                    selectionArgs = LocalMediaQuery.MEDIA_TYPE_ARGS;
                } else if (argsMode == 1) {
                    selectionArgs = LocalMediaQuery.singleArgs(1);
                } else if (argsMode == 2) {
                    selectionArgs = LocalMediaQuery.singleArgs(3);
                } else if (argsMode == 3) {
                    selectionArgs = LocalMediaQuery.singleArgs(2);
                } else {
                    selectionArgs = null;
                }

                // Newest rows first by _id descending, so element 0 of allMedia is the latest item
                // and becomes the all-items folder's cover.
                Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, "_id DESC");
                ArrayList<LocalMediaFolder> folderList;
                if (cursor != null) {
                    try {
                        folderList = new ArrayList<>();
                        LocalMediaFolder allFolder = new LocalMediaFolder();
                        ArrayList<LocalMedia> allMedia = new ArrayList<>();
                        if (cursor.getCount() > 0) {
                            // The do/while relies on the count check above; with zero rows,
                            // folderList stays an empty list, which is then posted.
                            cursor.moveToFirst();
                            do {
                                long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
                                String absolutePath = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                                String path;
                                // On Android Q and later the item path is a content URI built from
                                // the row id. On older versions it is the file path from
                                // projection[1]; absolutePath keeps the file path either way.
                                if (query.isAndroidQ) {
                                    path = query.buildMediaUri(id);
                                } else {
                                    path = absolutePath;
                                }
                                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                                if (TextUtils.isEmpty(mimeType)) {
                                    mimeType = "image/jpeg";
                                }
                                // A generic image type is resolved from the file itself. For a
                                // content URI that uses absolutePath, since the URI has no file
                                // extension or direct file access.
                                if (mimeType.endsWith("image/*")) {
                                    if (!TextUtils.isEmpty(path) && path.startsWith("content://")) {
                                        mimeType = MediaTools.getImageMimeType(absolutePath);
                                    } else {
                                        mimeType = MediaTools.getImageMimeType(path);
                                    }
                                    // Second GIF filter, for rows whose stored MIME type was
                                    // generic and only resolved to GIF above; `continue` in the
                                    // do/while still moves to the next row.
                                    if (!query.config.isGif) {
                                        boolean isGifFile = mimeType != null
                                                && (mimeType.equals("image/gif") || mimeType.equals("image/GIF"));
                                        if (isGifFile) {
                                            continue;
                                        }
                                    }
                                }
                                int width = cursor.getInt(cursor.getColumnIndexOrThrow(projection[3]));
                                int height = cursor.getInt(cursor.getColumnIndexOrThrow(projection[4]));
                                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(projection[5]));
                                long size = cursor.getLong(cursor.getColumnIndexOrThrow(projection[6]));
                                String folderName = cursor.getString(cursor.getColumnIndexOrThrow(projection[7]));
                                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(projection[8]));
                                long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(projection[9]));
                                // filterFileSize is given in MB
                                float filterFileSize = query.config.filterFileSize;
                                // A limit of 0 turns the filter off. With filterFileSize 2, the
                                // byte limit is 2 × 1048576 = 2097152, so a 3000000-byte file is
                                // skipped.
                                if (filterFileSize > 0.0F && size > filterFileSize * 1048576.0F) {
                                    continue;
                                }
                                // A null mimeType counts as not a video, so the duration checks
                                // apply only to types starting with "video".
                                boolean isVideo = mimeType != null && mimeType.startsWith("video");
                                if (isVideo) {
                                    PictureSelectionConfig videoConfig = query.config;
                                    int videoMinSecond = videoConfig.videoMinSecond;
                                    if (videoMinSecond > 0 && duration < videoMinSecond) {
                                        continue;
                                    }
                                    int videoMaxSecond = videoConfig.videoMaxSecond;
                                    // && binds before ||, so a video is skipped when it exceeds a
                                    // positive maximum, or has duration 0, or has a non-positive
                                    // size.
                                    if (videoMaxSecond > 0 && duration > videoMaxSecond || duration == 0L || size <= 0L) {
                                        continue;
                                    }
                                }
                                LocalMedia media = new LocalMedia(id, path, absolutePath, fileName, folderName, duration,
                                        query.config.chooseMode, mimeType, width, height, size, bucketId);
                                // Items are grouped by folder through findOrCreateFolder, which
                                // receives folderList so it can reuse a folder found earlier; each
                                // item raises both its folder's count and the all-items count.
                                LocalMediaFolder imageFolder = query.findOrCreateFolder(path, folderName, folderList);
                                imageFolder.bucketId = media.bucketId;
                                imageFolder.images.add(media);
                                imageFolder.imageCount++;
                                imageFolder.bucketId = media.bucketId;
                                allMedia.add(media);
                                allFolder.imageCount++;
                            } while (cursor.moveToNext());
                            // The all-items entry is added only if at least one row passed the
                            // filters, so a fully filtered result posts an empty list.
                            if (allMedia.size() > 0) {
                                // Real folders are ordered by FolderCountComparator before the
                                // all-items entry is put at index 0, so that entry is always first
                                // whatever its count.
                                Collections.sort(folderList, FolderCountComparator.INSTANCE);
                                folderList.add(0, allFolder);
                                allFolder.coverPath = allMedia.get(0).path;
                                int ofAllType = query.config.chooseMode;
                                allFolder.name = "\u6700\u8fd1\u6dfb\u52a0";
                                // bucketId -1 marks the all-items entry; it takes the full
                                // allMedia list as its images.
                                allFolder.bucketId = -1L;
                                allFolder.ofAllType = ofAllType;
                                allFolder.cameraFolder = true;
                                allFolder.images = allMedia;
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while reading rows drops the whole result, and null is
                        // posted in place of a partial list.
                        e.printStackTrace();
                        Log.i("loadAllMedia Data Error", String.valueOf(e.getMessage()));
                        folderList = null;
                    } finally {
                        // The cursor is closed whether the loop finished or threw.
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                } else {
                    folderList = null;
                }
                // postValue is needed because this runs on the worker thread; the folderList
                // observer receives either the list or null.
                folderLiveData.postValue(folderList);

                // Reload whenever MediaStore reports a change
                if (contentObserver == null) {
                    // The load can finish after the fragment has detached; in that case no
                    // observer is registered and the next load tries again.
                    if (getActivity() == null) return;
                    // The permission result is only logged; registration goes ahead either way.
                    boolean checkPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    BuglyLog.d(TAG, "checkPermission : " + checkPermission);
                    // The handler on the main looper delivers onChange on the main thread, and
                    // loadMedia then moves the query to a new worker thread.
                    contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                        @Override
                        public void onChange(boolean selfChange) {
                            loadMedia();
                            super.onChange(selfChange);
                        }
                    };
                    // With notifyForDescendants true, changes to any single image URI under the
                    // external images collection also trigger a reload.
                    getActivity().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
                }
            }
        });
        loadAllExecutor.shutdown();

    }

    /**
     * The folder title opens the folder popup. Storage access is asked for (or confirmed) here;
     * its grant starts the first load in onPermissionsGranted.
     */
    public void setupViews() {
        binding.title.setOnClickListener(v -> folderPopup.show());
        requestStoragePermissions();
    }

    /**
     * Call after any change to selectedPaths or selectedCounts. It redraws both lists in full,
     * since neither receives a new list to diff.
     */
    public final void refreshSelection() {

        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }

        if (mediaAdapter != null) {
            mediaAdapter.notifyDataSetChanged();
        }

        // Scrolls the strip to the last position so the newest pick is in view.
        binding.selectedRecycler.scrollToPosition(selectedPaths.size() - 1);
        binding.selectedContainer.setVisibility(selectedPaths.size() > 0 ? View.VISIBLE : View.GONE);
        binding.previewButton.setVisibility(selectedPaths.size() > 0 ? View.VISIBLE : View.GONE);

        // The hint is filled with maxCount first and the current selection size second, as the
        // string's two arguments.
        binding.countText.setText(getResources().getString(R.string.image_selected_count_hint, String.valueOf(maxCount), String.valueOf(selectedPaths.size())));

    }

    /**
     * Runs before the binding is created, so createBindingConfig can pass pickerViewModel into the
     * layout.
     */
    @Override
    public void initView() {
        this.pickerViewModel = getFragmentViewModel(PickerViewModel.class);
    }

    /**
     * Hides the permission dialog if one is shown. Only a WRITE_EXTERNAL_STORAGE grant starts a
     * load; a grant that lists only the read permission loads nothing.
     */
    @Override
    public void onPermissionsGranted(String... permissions) {
        if (permissionDialog != null) {
            permissionDialog.hide(requireActivity());
        }
        for (String permission : permissions) {
            BuglyLog.d(TAG, permission);
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadMedia();
            }
        }
    }

    /**
     * On denial no load starts; a toast gives the storage-permission message if the activity is
     * still alive.
     */
    @Override
    public void onPermissionsDenied(String... permissions) {
        super.onPermissionsDenied(permissions);
        ToastUtils.showIfAlive(requireActivity(), getString(R.string.permission_not_read_write_external_storage));
    }

    /**
     * Binds image_select_fragment with the view model and a NoOpCallback under two data-binding
     * variable ids.
     */
    @Override
    public BindingConfig createBindingConfig() {
        BindingConfig bindingConfig = new BindingConfig(R.layout.image_select_fragment, 15, this.pickerViewModel);
        bindingConfig.addVariable(2, new NoOpCallback());
        return bindingConfig;
    }

    /**
     * No-op default; subclasses override it to react to a new selection list.
     */
    public void onSelectedChanged(ArrayList<String> selectedList) {}

    /**
     * Called with the tapped item's path; each subclass defines what a tap means.
     */
    public abstract void onMediaClick(String path);

    /**
     * Empty object passed as a binding variable in createBindingConfig.
     */
    public class NoOpCallback {}

    /**
     * Holds the views of one grid cell, looked up once per inflation so binding does not search
     * the tree again.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {

        public final View view;

        public final ImageView thumbImage;
        public ConstraintLayout selectedMask;
        public TextView countText;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            thumbImage = itemView.findViewById(R.id.iv_thumb_image);
            selectedMask = itemView.findViewById(R.id.cl_selected_mask);
            countText = itemView.findViewById(R.id.tv_count);

        }

    }

    /**
     * Grid adapter. Items come from the view model's mediaList, and selection marks are read from
     * the shared selectedCounts.
     */
    public class MediaAdapter extends ListAdapter<LocalMedia, MediaViewHolder> {
        public final ImageSelectFragment fragment = ImageSelectFragment.this;

        public MediaAdapter(@NonNull DiffUtil.ItemCallback<LocalMedia> itemCallback) {
            super(itemCallback);
        }

        @NonNull
        @Override
        public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MediaViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_image_selector, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
            LocalMedia media = getItem(position);
            // Tagging the view with its item lets code holding only the view, such as click
            // listeners, reach the LocalMedia.
            holder.view.setTag(media);
            String realPath = media.realPath;
            RequestBuilder<Drawable> request = Glide.with(holder.itemView)
                    .load(media.path);
            // The 0.33 thumbnail request loads a copy at about a third of the full size while the
            // full image is loading.
            request.thumbnail(0.33f);
            ((RequestBuilder) request.centerCrop()).into(holder.thumbImage);
            // Counts are keyed by realPath here, not path, so a selection entry marks a cell only
            // if it uses the same string as the item's realPath.
            holder.selectedMask.setVisibility((selectedCounts.containsKey(realPath) && selectedCounts.get(realPath) > 0) ? View.VISIBLE : View.GONE);
            if (selectedCounts.containsKey(realPath)) {
                holder.countText.setText(String.valueOf(selectedCounts.get(realPath)));
            }

            // A new listener per bind carries this cell's media and realPath, so a recycled view
            // never acts on the item it showed before.
            holder.view.setOnClickListener(new ItemSelectListener(this, media, realPath));

        }
    }

    /**
     * Horizontal strip of chosen paths; each cell shows a thumbnail and a delete icon.
     */
    public class SelectedAdapter extends ListAdapter<String, SelectedAdapter.SelectedViewHolder> {
        public final ImageSelectFragment fragment = ImageSelectFragment.this;

        /**
         * Creates a new {@link ListAdapter}.
         *
         * @param diffCallback The {@link DiffUtil.ItemCallback} instance to
         *                     compare items in the list.
         */
        public SelectedAdapter(@NonNull DiffUtil.ItemCallback<String> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public SelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemImageSelectedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_image_selected, parent, false);
            return new SelectedViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedViewHolder holder, int position) {
            // Reads selectedPaths directly rather than getItem, which works because the adapter
            // was given that same list object.
            String file = selectedPaths.get(position);
            RequestBuilder<Drawable> request = Glide.with(holder.itemView)
                    .load(file);
            request.thumbnail(0.33f);
            ((RequestBuilder) request.centerCrop()).into(holder.binding.position);

            // The delete listener is bound to this cell's path, so removal acts on the path value,
            // not on the cell's position.
            holder.binding.deleteIcon.setOnClickListener(new MediaDeselectListener(this, file));
        }

        /**
         * Keeps the data-binding object for a strip cell so bind can reach its image and delete
         * icon.
         */
        public class SelectedViewHolder extends RecyclerView.ViewHolder {

            public ItemImageSelectedBinding binding;

            public SelectedViewHolder(@NonNull ItemImageSelectedBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

    }

}
