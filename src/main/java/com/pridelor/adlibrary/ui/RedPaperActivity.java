package com.pridelor.adlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pridelor.adlibrary.report.QNetAdReport;

import qcom.common.util.StatusBarUtil;

import app.editor.puzzle.sticker.text.web.DrawableGroup;

/**
 * Full-screen image ad. Link, image and reporting ids come from intent extras. Load, show, click
 * and destroy events are reported through QNetAdReport.
 */
public class RedPaperActivity extends Activity {
    public static final String EXTRA_AD_LINK = "extra_ad_link";
    public static final String EXTRA_AD_IMAGE_URL = "extra_ad_image_url";
    /**
     * Defaults to true, meaning the close button only closes. When false, closing also opens the
     * ad link.
     */
    public static final String EXTRA_CLOSE_AD = "extra_close_ad";

    private String imageUrl;
    private String mAdLink;
    private boolean isCloseAd = true;

    private QNetAdReport mAdListener;

    private int getLayoutId() {
        return getLayoutIdentifier(getLayoutName());
    }

    private String getLayoutName() {
        return "qnet_ad_activity_red_paper";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtil.setStatusColor(this, true, false, Color.TRANSPARENT);
        // Without an intent, nothing is reported and no image is loaded.
        if (getIntent() != null) {
            mAdLink = getIntent().getStringExtra(EXTRA_AD_LINK);
            imageUrl = getIntent().getStringExtra(EXTRA_AD_IMAGE_URL);
            // Senders must use these exact key strings; they have no constants.
            String name = getIntent().getStringExtra("extra_advertise_name");
            String adTypeName = getIntent().getStringExtra("extra_adtype_name");
            String slotId = getIntent().getStringExtra("extra_adslot_id");

            isCloseAd = getIntent().getBooleanExtra(EXTRA_CLOSE_AD, true);
            mAdListener = new QNetAdReport(slotId, name,adTypeName);
        }
        initData();
        if (mAdListener != null) {
            mAdListener.loadAdSuccess();
        }
    }

    public int getIDIdentifier(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    public int getLayoutIdentifier(String layoutName) {
        return getResources().getIdentifier(layoutName, "layout", getPackageName());
    }

    public void initData() {
        ((ImageButton) findViewById(getIDIdentifier("qnet_ad_ib_close"))).setOnClickListener(v -> {
            if (mAdListener != null) {
                mAdListener.onClickAdSkip();
            }
            // With isCloseAd false, a skip is reported and then handled like a content click.
            if (!isCloseAd) {
                toBrowse();
            }
            finish();
        });
        ImageView iv_read_paper =
                findViewById(getIDIdentifier("qnet_ad_iv_read_paper"));
        iv_read_paper.setOnClickListener(v -> {
            toBrowse();
            finish();
        });
        // With a missing or empty URL, the view keeps whatever the layout sets.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(iv_read_paper)
                    .load(imageUrl)
                    .apply(new RequestOptions())
                    .into(iv_read_paper);
        }
    }

    private void toBrowse() {
        // onClickAdContent is reported even when there is no link to open.
        if (!TextUtils.isEmpty(mAdLink)) {
            Intent intent = new Intent(this, DrawableGroup.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(mAdLink));
            startActivity(intent);
        }
        if (mAdListener != null) {
            mAdListener.onClickAdContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdListener != null) {
            mAdListener.onPageDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so showAdSuccess can be reported more than once per page.
        if (mAdListener != null) {
            mAdListener.showAdSuccess();
        }
    }

    /**
     * Back is consumed, so the page can only be left through the close button or the image.
     */
    @Override
    public void onBackPressed() {

    }
}
