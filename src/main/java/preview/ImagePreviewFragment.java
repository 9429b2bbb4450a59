/*
 * Shows a swipeable gallery of image URLs supplied by a subclass, tracks which URL is on screen
 * and publishes its file name through PreviewViewModel. On view creation it finds the start page
 * from getCurrentUrl, attaches PreviewPagerAdapter to the pager, and calls selectPage on every
 * page change. Tapping an image flips the ViewModel's fullScreen flag, and UiVisibilityObserver
 * turns that into system UI flags. selectPage, the adapter and createBindingConfig all read
 * viewModel, which initView fills. The layout's buttons pass the current URL to the subclass's
 * abstract hooks.
 */
package preview;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.pridelor.libbase.R;

import java.util.Arrays;

import app.bootstrap.BackHandler;
import app.bootstrap.BindingConfig;
import app.bootstrap.core.databinding.Orientation;
import app.bootstrap.window.FilePaths;
import common.util.ui.screen.ScreenUtils;
import lib.picture.common.tools.MediaTools;

/**
 * 图片预览
 *
 */
public abstract class ImagePreviewFragment extends BackHandler {

    /**
     * The base class's binding recast to the layout's own type, so the pager, image view and text
     * view can be reached by name.
     */
    public Orientation binding;
    public PreviewViewModel viewModel;

    public static final int DEFAULT_POSITION = 0;
    // 所有图片地址
    public String[] imageUrls;
    // 当前所在图片地址
    public String currentUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageUrls = getImageUrls();
        String currentUrl = getCurrentUrl();

        // indexOf falls back to -1 when the current URL is null or absent, for example "c.jpg"
        // against ["a.jpg","b.jpg"], and the check below turns that into page 0.
        int position = Arrays.asList(imageUrls).indexOf(currentUrl);

        if (position == -1) {
            position = 0;
        }

        // Runs before the adapter is set so that currentUrl and the shown name are ready for the
        // first page. With an empty URL list the position is 0, but selectPage does nothing.
        selectPage(position);

        binding = (Orientation) super.binding;
        binding.viewPager.setAdapter(new PreviewPagerAdapter(imageUrls, viewModel));
        binding.viewPager.setCurrentItem(position);
        // Keeps currentUrl and the displayed name in step as the user swipes. The other two
        // callbacks are not needed.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Only on devices with a navigation bar: the image view is lifted by the bar's height and
        // the text view sits 26dp from the bottom.
        if (ScreenUtils.hasNavigationBar(activity)) {
            int navigationBarHeight = 0;
            AppCompatActivity act = activity;
            if (act != null) {
                Resources resources = act.getResources();
                // getIdentifier returns 0 when the platform has no such dimension, so the margin
                // then stays 0.
                int resourceId = resources.getIdentifier(
                        "navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(
                            resourceId);
                }
            }

            ConstraintLayout.LayoutParams layoutParamsIb = (ConstraintLayout.LayoutParams) binding.imageView.getLayoutParams();
            layoutParamsIb.bottomMargin = navigationBarHeight;
            binding.imageView.requestLayout();


            ConstraintLayout.LayoutParams layoutParamsTv = (ConstraintLayout.LayoutParams) binding.textView.getLayoutParams();
            layoutParamsTv.bottomMargin = MediaTools.dp2px(activity, 26.0F);
            binding.textView.requestLayout();
        }

        // Bound to the view lifecycle, so the observer stops when the view is destroyed. It gets
        // the current flag, which starts as true, once the view is active.
        viewModel.fullScreen.observe(getViewLifecycleOwner(), new UiVisibilityObserver(this));

    }

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(PreviewViewModel.class);
    }


    /**
     * Stores the URL at position and sets currentName to the part after its last '/'. For
     * "a/b/c.jpg" lastIndexOf gives 3, so the name is "c.jpg". A URL with no '/' is kept whole,
     * and a null or empty one becomes "". position must be a valid index.
     */
    public final void selectPage(int position) {
        String[] urls = imageUrls;
        if (urls.length > 0) {
            currentUrl = urls[position];
            PreviewViewModel viewModel = this.viewModel;
            String url = urls[position];
            MutableLiveData<String> currentName = viewModel.currentName;
            int i = FilePaths.ZERO;
            if (TextUtils.isEmpty(url)) {
                url = "";
            } else {
                i = url.lastIndexOf("/");
                if (i >= 0) {
                    url = url.substring(i + 1);
                }
            }
            currentName.setValue(url);
        }
    }

    @Override
    public BindingConfig createBindingConfig() {
        // The ViewModel goes to the layout as the "vm" variable and the button handlers as the
        // "click" variable, so viewModel must already be set.
        BindingConfig bindingConfig = new BindingConfig(R.layout.image_preview_fragment, BR.vm, viewModel);
        bindingConfig.addVariable(BR.click, new Placeholder());

        return bindingConfig;
    }

    public abstract String[] getImageUrls();

    public abstract String getCurrentUrl();

    public abstract void setCurrentUrl(String url);

    public abstract void setPreviewTitle(String title);

    public abstract void saveSelection(String path);

    /**
     * Click handlers bound in the layout. Each one passes the current URL to one of the subclass's
     * abstract hooks.
     */
    public class Placeholder {

        /** Delete button: asks to delete the image shown. */
        public void delete() {
            setCurrentUrl(currentUrl);
        }

        /** Share button: shares the image shown. */
        public void share() {
            saveSelection(currentUrl);
        }

        /** Edit button: opens the image shown in the editor. */
        public void edit() {
            setPreviewTitle(currentUrl);
        }
    }

    /**
     * Builds one zoomable PhotoView per URL when the pager asks for it, and shares the fragment's
     * ViewModel so taps can toggle full screen.
     */
    public static class PreviewPagerAdapter extends PagerAdapter {
        public String[] imageUrls;
        public PreviewViewModel viewModel;

        public PreviewPagerAdapter(String[] imageUrls, PreviewViewModel viewModel) {
            this.imageUrls = imageUrls;
            this.viewModel = viewModel;
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is made for each instantiation. The pager removes it again in
            // destroyItem.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnClickListener(new ToggleClickListener(this));
            RequestBuilder<Drawable> request = Glide.with(photoView)
                    .load(imageUrls[position]);
            request.thumbnail(0.33f);
            request.into(photoView);
            // -1 is MATCH_PARENT for both width and height.
            container.addView(photoView, -1, -1);
            return photoView;
        }
    }
}
