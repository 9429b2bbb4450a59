/*
 * Shows an about screen: on creation it asks AdLauncher to show a splash ad, passing a splash
 * activity class found by name and a last-show time and interval limit read from MMKV. On view
 * creation it sets the toolbar and fills a version label with the package's version name and code.
 * initView must run before createBindingConfig, because the config binds the view model held in
 * mainClass together with a ClickListener for this fragment. openBrowser reuses the same
 * name-based lookup to start a browser activity with a URL.
 */
package com.dravorio.app.library.ui.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.tencent.mmkv.MMKV;

import photocollage.photoeditor.imageeditor.R;

import ads.splash.AdLauncher;
import app.ui.binding.OrientationItemBinding;
import app.editor.puzzle.sticker.ui.about.AboutViewModel;
import app.bootstrap.BackHandler;
import app.bootstrap.BindingConfig;
import common.core.base.util.AppInfoUtils;

public class AboutFragment extends BackHandler {

    /**
     * Set by initView and passed into the binding config, so it is null until initView runs.
     */
    public AboutViewModel mainClass;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.activity;
        Class splashClass;
        try {
            // The splash activity is looked up by name, prefixed with the last part of the package name
            String[] parts = context.getPackageName().split("\\.");
            String lastPart = parts[parts.length - 1];
            // For a package ending in x.y.demo this loads x.y.demo.ui.demoSplashActivity; when
            // that class is absent, null is passed to the ad call instead.
            splashClass = Class.forName(context.getPackageName() + ".ui." + lastPart + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            splashClass = null;
        }
        // The two stored values fall back to 15 and 0 when MMKV holds no entry under those keys.
        AdLauncher.Holder.INSTANCE.showSplashAd(this.activity,
                3,
                splashClass,
                MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L),
                MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.g5);
        setToolbarNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.m, null));
        // Stays null unless the package lookup below succeeds; with name 1.2 and code 12 the label
        // reads V1.2_12.
        String versionName = null;
        String packageName = activity.getPackageName();
        if (packageName != null) {
            try {
                // Flag 0 requests only the basic package info, which is enough to read
                // versionName.
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        ((OrientationItemBinding) binding).versionView.setText(String.format("V%s_%s", versionName, AppInfoUtils.getVersionCode(activity)));
    }

    @Override
    public void initView() {
        mainClass = getFragmentViewModel(AboutViewModel.class);
    }

    @Override
    public BindingConfig createBindingConfig() {
        BindingConfig config = new BindingConfig(R.layout.a2, 15, mainClass);
        // Binds the listener as a second layout variable next to the view model, giving the layout
        // access to this fragment.
        config.addVariable(2, new ClickListener());
        return config;
    }

    public class ClickListener {
        /**
         * Exposes the enclosing fragment to the bound layout.
         */
        public final AboutFragment fragment = AboutFragment.this;
    }

    /**
     * Opens url in the app's own browser activity, found by the same naming rule as the splash
     * screen. A failed lookup opens nothing.
     */
    public static void openBrowser(AboutFragment fragment, String url) {
        Context context = fragment.activity;
        Class cls;
        try {
            // The browser activity is looked up by name, prefixed with the last part of the package name
            String[] parts = context.getPackageName().split("\\.");
            String lastPart = parts[parts.length - 1];
            cls = Class.forName(context.getPackageName() + ".ui." + lastPart + "BrowserActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Reached only after the class lookup succeeds, because a failed lookup returns early.
        Intent intent = new Intent(fragment.activity, cls);
        intent.setData(Uri.parse(url));
        fragment.startActivity(intent);
    }

    @Override
    public boolean shouldRequestPermissions() {
        // Returns true for this screen unconditionally.
        return true;
    }
}
