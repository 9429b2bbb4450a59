/*
 * Shows a list of icon items and starts a photo-capture flow. The constructor registers a launcher
 * whose result goes to TakePhotoCallback. initView fetches the two view models, and onViewCreated
 * and createBindingConfig both read dataList, so initView must run before either. A camera grant
 * starts the storage request, and a storage grant creates a timestamped file, stores its path in
 * MMKV and launches the camera to write into it.
 */
package com.dravorio.app.library.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import photocollage.photoeditor.imageeditor.R;

import app.text.StringUtils;
import com.example.background.model.BackgroundIcon;
import app.editor.puzzle.sticker.AppConfigViewModel;
import app.ui.main.core.binding.DoodleViewListener;
import app.editor.puzzle.sticker.listener.BaseFragment;
import app.editor.puzzle.sticker.text.TakePhotoCallback;
import app.editor.puzzle.sticker.text.ImageListViewModel;
import app.editor.puzzle.sticker.text.Orientation;
import app.bootstrap.adapter.BrushHolder;
import app.bootstrap.BindingConfig;

public class MainFragment extends BaseFragment {

    public static final int defaultIndex;
    /**
     * Registered in the constructor because AndroidX only accepts registerForActivityResult before
     * the fragment is created, and throws if it is called later.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher;
    public ImageListViewModel dataList;
    public AppConfigViewModel pageState;
    public EmptyPlaceholder emptyHolder;

    static {
        defaultIndex = 0;
    }

    public MainFragment() {
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new TakePhotoCallback(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs dataList from initView; if it is still null this call throws.
        dataList.loadIcons();
        pageState.configKey = "";
    }

    public final File createImageFile() throws IOException {
        // A fixed locale keeps the yyyyMMdd_HHmmss stamp in plain ASCII digits whatever the device
        // language.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = StringUtils.concatThree("JPEG_", timeStamp, "_");
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts random digits between prefix and suffix, giving names like
        // JPEG_<stamp>_<digits>.jpg, so two captures in the same second still get separate files
        // in the app's own external pictures folder.
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        String key = imageFile.getAbsolutePath();
        // The path is kept under take_photo_path so it outlives this call, since the camera writes
        // into this file through EXTRA_OUTPUT.
        MMKV.defaultMMKV().encode("take_photo_path", key);
        return imageFile;
    }

    @Override
    public void initView() {
        dataList = getFragmentViewModel(ImageListViewModel.class);
        pageState = getActivityViewModel(AppConfigViewModel.class);
    }

    @Override
    public void onPermissionsGranted(String... permissions) {
        if (permissionDialog != null) {
            permissionDialog.hide(requireActivity());
        }
        // Grants are chained: CAMERA only starts the storage request, only WRITE_EXTERNAL_STORAGE
        // opens the camera, and any other permission is ignored.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                requestStoragePermissions();
            } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 确认有应用能处理拍照请求
                if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        Toast.makeText(activity, "Unable to create image file", Toast.LENGTH_SHORT).show();
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The authority must match a FileProvider declared in the manifest, or
                        // getUriForFile throws IllegalArgumentException. A content URI is used
                        // because the camera app cannot be handed a raw file path.
                        Uri photoURI = FileProvider.getUriForFile(activity,
                                activity.getApplication().getPackageName() + ".fileprovider", photoFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        cameraLauncher.launch(cameraIntent);
                    }
                }
            }
        }
    }

    @Override
    public BindingConfig createBindingConfig() {
        emptyHolder = new EmptyPlaceholder();
        // Reads dataList, so initView must already have run. The emptyHolder created just above is
        // the instance bound here.
        BindingConfig bindingConfig = new BindingConfig(R.layout.cq, 15, dataList);
        bindingConfig.addVariable(2, emptyHolder);
        bindingConfig.addVariable(1, new ItemAdapter(activity, R.layout.bp));
        return bindingConfig;
    }

    @Override
    public boolean shouldRequestPermissions() {
        return true;
    }

    public class EmptyPlaceholder {
        public final MainFragment fragment = MainFragment.this;
    }


    public class ItemAdapter extends BrushHolder {
        public final MainFragment fragment = MainFragment.this;

        public ItemAdapter(Context context, int layout) {
            super(context, layout, new BackgroundIcon.IconDiffCallback());
        }

        @Override
        public void bindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder viewHolder) {
            // Both casts assume the item layout's binding is DoodleViewListener and every list
            // item is a BackgroundIcon; anything else throws ClassCastException.
            DoodleViewListener viewBinding = (DoodleViewListener) binding;
            BackgroundIcon toolItem = (BackgroundIcon) item;
            // The item's type field is used directly as a drawable resource id.
            viewBinding.icon.setImageResource(toolItem.type);
            viewBinding.title.setText(toolItem.label);
            // A new listener is built on each bind with the current item, so a recycled row never
            // reacts with the item it showed before.
            viewBinding.getRoot().setOnClickListener(new Orientation(this, toolItem));
        }
    }
}
