/*
 * Hosts a web page viewer activity, built on an X5 web view, whose page is chosen by the launching
 * Intent, and lets page scripts call native actions. onCreate resolves the target address from
 * three sources in turn: the url extra (parseIntent), the url query parameter (parseUrl), then the
 * whole data URI, each one that parses overwriting the last. It then wires the page clients and
 * calls loadPage, which loads that address or, on overseas channels, swaps in a bundled asset
 * page. Scripts reach JsBridge as androidInstance, and file inputs go out through title and come
 * back through onActivityResult. skipState tracks an external-app jump and is read back in
 * onDestroy.
 */
package app.editor.puzzle.sticker.text.web;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tendcloud.tenddata.TCAgent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import photocollage.photoeditor.imageeditor.R;

import qcom.common.util.LogUtil;
import qcom.common.web.X5WebView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import app.bootstrap.window.receiver.UserInfoReceiver;
import app.widget.top.order.ActivityHolder;
import app.bootstrap.window.ToastUtils;
import app.text.StringUtils;
import app.editor.puzzle.sticker.listener.BaseActivity;
import app.systembar.immersive.BarConfig;
import common.core.base.util.AppInfoUtils;

/**
 * The fields are public and shared with the listener objects built with this activity. url is the
 * one target address that pageName, show, loadPage and the button visibility checks all compare
 * against.
 */
public class DrawableGroup extends BaseActivity {
    public static final String TAG = DrawableGroup.class.getSimpleName();

    /**
     * These keys name the values twice: as localStorage keys written in onPageFinished and as JSON
     * keys returned by getUserInfo. A page therefore finds the same names either way, and renaming
     * one changes both.
     */
    public String packageNameKey = "packageName";
    public String uuidKey = "uuid";
    public String versionCodeKey = "appVersionCode";
    public String systemVerKey = "systemVer";
    public String deviceBrandKey = "deviceBrand";
    public String deviceModelKey = "deviceModel";
    public String channelKey = "channel";

    public FrameLayout container;
    public TextView titleText;
    public TextView helpView;
    public ImageButton shareButton;
    public ImageButton closeButton;
    public X5WebView webView;
    public UserInfoReceiver receiver;
    public String currentPage;
    public URL url;
    /**
     * Holds the callback from the older single-URI file chooser, while filePathCallbacks holds the
     * array form. Each is cleared after it is answered, so a chooser result is delivered only
     * once.
     */
    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> filePathCallbacks;
    public MaterialDialog dialog;
    public Disposable timerDisposable;
    /**
     * Holds one of several literal status strings, set in containerLayout,
     * shouldOverrideUrlLoading, onResume, startSkipTimer, onSkipTaobao and onDestroy. It is
     * compared with equals, so every literal must match exactly across those methods.
     */
    public String skipState;

    /**
     * 用来显示网页加载进度条
     */
    public ProgressBar progressBar = null;

    /**
     * Opens the system chooser for any openable file type with request code 0. onActivityResult
     * delivers results only for request code 0, so the two must change together.
     */
    public static void title(DrawableGroup drawableGroup) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        drawableGroup.startActivityForResult(
                Intent.createChooser(i, "file"), 0);
    }

    /**
     * Acts as a toggle: it builds and shows a three-button dialog when none is showing, and
     * otherwise dismisses the current one. skipState is set to the declined value before the
     * dialog appears. Of the three buttons, only the negative button gets an action,
     * OpenSchemeAction, which receives parsedUrl.
     */
    public static void containerLayout(DrawableGroup drawableGroup, String parsedUrl) {
        drawableGroup.skipState = "拦截到SCHEME并且弹窗,但是用户拒绝跳转";
        if (drawableGroup.dialog == null || !drawableGroup.dialog.isShowing()) {
            drawableGroup.dialog = new MaterialDialog(drawableGroup, ModalDialog.INSTANCE);
            drawableGroup.dialog.positiveButton(0, drawableGroup.getResources().getString(R.string.kw), null);
            drawableGroup.dialog.negativeButton(0, drawableGroup.getResources().getString(R.string.f6),
                    new OpenSchemeAction(drawableGroup,parsedUrl));
            drawableGroup.dialog.neutralButton(0, drawableGroup.getResources().getString
                    (R.string.bl), null);
            drawableGroup.dialog.setOnDismissListener(new CrashCallback(drawableGroup));
            drawableGroup.dialog.show();
        } else {
            drawableGroup.dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On success with request code 0, each pending callback gets the Intent's data URI, or
        // null when no Intent came back. The array callback wraps it in a one-element array, so a
        // missing URI arrives as {null} rather than null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                if (null != uploadCallback) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                            : intent.getData();
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
                if (null != filePathCallbacks) {
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                            : intent.getData();
                    filePathCallbacks.onReceiveValue(new Uri[]{result});
                    filePathCallbacks = null;
                }
            }
        } else if (resultCode == 0) {
            if (null != uploadCallback) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
            if (null != filePathCallbacks) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    
    @Override
    public void onBackPressed() {
        // The superclass handles back first, and then this activity may reopen the app. That
        // happens only when fewer than two activities are tracked and the current one is this
        // class.
        super.onBackPressed();
        if (ActivityHolder.Companion.tracker.activityStack.size() < 2) {
            String canonicalName = ActivityHolder.Companion.tracker.currentActivity().getClass().getCanonicalName();
            if (!TextUtils.isEmpty(canonicalName) && canonicalName.equals(DrawableGroup.this.getClass().getCanonicalName())) {
                String packageName = DrawableGroup.this.getPackageName();
                Class<?> activity = null;
                try {
                    String[] packageArr = packageName.split("\\.");
                    String lastString = packageArr[packageArr.length -1];
                    // Builds the class name from the package name. For a package a.b.foo, the last
                    // segment is foo and the class looked up is a.b.foo.ui.fooMainActivity.
                    activity = Class.forName(DrawableGroup.this.getPackageName() + ".ui." + lastString + "MainActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(DrawableGroup.this.getApplicationContext(), activity);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DrawableGroup.this.startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        app.systembar.immersive.DrawableGroup.create(this).apply();
        app.systembar.immersive.DrawableGroup.setTitleBar(this, new BarConfig(this).statusBarHeight, new View[]{findViewById(R.id.uu)});
        // parseIntent runs before parseUrl, so a url query parameter in the data URI wins over the
        // url extra. The data URI read below then overwrites both.
        parseIntent();
        parseUrl(getIntent());
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // A missing data URI throws inside this try and is swallowed by the empty catch.
                // In that case url keeps whatever the two parse calls set.
                String url = intent.getData().toString();
                if (!TextUtils.isEmpty(url)) {
                    // For these four exact addresses, the text of string resource bd is appended
                    // verbatim before parsing.
                    if ("http://www.apphost.example:27016/developer".equals(url)
                            || "http://www.apphost.example:27016/service".equals(url)
                            || "http://www.apphost.example:27016/secret".equals(url)
                            || "http://www.apphost.example:27016/image/disclaimer".equals(url)) {
                        url = url + getResources().getString(R.string.bd);
                    }

                    if (!url.contains("http") && !url.contains("https")) {
                        url = "https://" + url;
                    }
                    this.url = new URL(url);
                }
            } catch (Exception e) {
            }
        }
        // 初始化webview
        container = (FrameLayout) this.findViewById(androidx.navigation.ui.R.id.container);
        titleText = (TextView) this.findViewById(R.id.u5);
        helpView = (TextView) this.findViewById(R.id.tt);
        shareButton = (ImageButton) this.findViewById(R.id.ia);
        closeButton = (ImageButton) this.findViewById(R.id.hx);
        // The web view is created in code and added to fill the container. container therefore
        // owns it until onDestroy removes it.
        webView = new X5WebView(this, null);
        container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Every @JavascriptInterface method of JsBridge becomes callable from page script as
        // androidInstance.method().
        webView.addJavascriptInterface(new JsBridge(), "androidInstance");
        progressBar = findViewById(R.id.ni);
        // A maximum of 100 matches the 0 to 100 scale reported by onProgressChanged below.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(
                R.drawable.b0));

        // These checks compare the exact address text and run before any query is appended below.
        // With a null url, String.valueOf gives "null", so both buttons stay hidden.
        helpView.setVisibility("http://www.apphost.example:27016/image/faq".equals(String.valueOf(url)) ? View.VISIBLE : View.GONE);
        helpView.setOnClickListener(new BrushHolder(this));
        shareButton.setVisibility("http://www.apphost.example:27016/image/productIntro".equals(String.valueOf(url)) ||
                "http://www.apphost.example:27016/image/tutorial".equals(String.valueOf(url)) ?
                View.VISIBLE : View.GONE);
        shareButton.setOnClickListener(new BoundsRectDrawable(this));

        // Adds the device uuid as a query string that begins with "?". This assumes the stored
        // address has no query of its own.
        if ("http://www.apphost.example:27016/image/addOrderNo".equals(String.valueOf(url))) {
            try {
                url = new URL(url.toString() + "?uuid=" + new app.bootstrap.window.DeviceUuidFactory(this).getUuid());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // For example, the secret address becomes that address followed by ?packageName= and this
        // app's package name.
        if ("http://www.apphost.example:27016/secret".equals(String.valueOf(url)) ||
                "http://www.apphost.example:27016/service".equals(String.valueOf(url)) ||
                "http://www.apphost.example:27016/image/productIntro".equals(String.valueOf(url))) {
            try {
                url = new URL(url.toString() + "?packageName=" + getPackageName());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Device values are written only into pages whose host contains apphost. Other
                // sites never get them, and a null address is skipped.
                String host = s == null ? null : Uri.parse(s).getHost();
                if (host != null && host.contains("apphost")) {
                    String pkgName = getPackageName();
                    String mChannel = AppInfoUtils.getChannel(DrawableGroup.this);
                    String uuidValue = new app.bootstrap.window.DeviceUuidFactory(DrawableGroup.this).getUuid();
                    String versionCode = String.valueOf(AppInfoUtils.getVersionCode(DrawableGroup.this));
                    String systemVersion = Build.VERSION.RELEASE;
                    String deviceBrand = Build.BRAND;
                    String deviceModel = Build.MODEL;
                    // An empty uuid is reported to crash reporting, but the values are still
                    // written, so the page may find an empty uuid.
                    if (TextUtils.isEmpty(uuidValue)){
                        BuglyLog.d(TAG,"uuidValue is null");
                        CrashReport.postCatchedException(new Exception("客户端 uuidValue is null"));
                    }

                    // Each script is assembled from pieces that spell out a localStorage setItem
                    // call: the prefix, the key, the quote-comma-quote separator, the value and
                    // the closing text. Each result is evaluated with a null callback, so nothing
                    // is read back.
                    String packageNameJs = StringUtils.appendFourToString(StringUtils.wrap("window.localStorage.setItem('"),
                            packageNameKey, "','", pkgName, "');");
                    DrawableGroup.this.webView.evaluateJavascript(packageNameJs, null);

                    String versionCodeJs = StringUtils.appendFourToString(StringUtils.wrap("window.localStorage.setItem('"),
                            versionCodeKey, "','", versionCode, "');");
                    DrawableGroup.this.webView.evaluateJavascript(versionCodeJs, null);

                    String systemVerJs = StringUtils.appendFourToString(StringUtils.wrap("window.localStorage.setItem('"),
                            systemVerKey, "','", systemVersion, "');");
                    DrawableGroup.this.webView.evaluateJavascript(systemVerJs, null);

                    String deviceBrandJs = StringUtils.appendFourToString(StringUtils.wrap("window.localStorage.setItem('"),
                            deviceBrandKey, "','", deviceBrand, "');");
                    DrawableGroup.this.webView.evaluateJavascript(deviceBrandJs, null);

                    String deviceModelJs = StringUtils.appendFourToString(StringUtils.wrap("window.localStorage.setItem('"),
                            deviceModelKey, "','", deviceModel, "');");
                    DrawableGroup.this.webView.evaluateJavascript(deviceModelJs, null);

                    String uuidJs = StringUtils.appendFourToString(
                            StringUtils.wrap("window.localStorage.setItem('"),
                            uuidKey, "','",
                            uuidValue, "');");
                    DrawableGroup.this.webView.evaluateJavascript(uuidJs, null);

                    String channelJs = StringUtils.appendFourToString(
                            StringUtils.wrap("window.localStorage.setItem('"),
                            channelKey, "','",
                            mChannel, "');");
                    DrawableGroup.this.webView.evaluateJavascript(channelJs, null);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // Any address containing taobao sets the no-scheme state, even when it
                        // then loads as normal web content.
                        if (url.contains("taobao")) {
                            skipState = "没有SCHEME,没弹窗";
                        }

                        // 非http的淘宝scheme先弹窗询问是否跳转
                        if (!url.startsWith("http") && !url.startsWith("https") && url.contains("taobao")) {
                            containerLayout(DrawableGroup.this, url);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Other addresses without http go to default handling. Addresses with http are
                // loaded in this same view, and true is returned.
                if (!url.contains("http") && !url.contains("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                BuglyLog.d(TAG, "shouldOverrideUrlLoading : mIntentUrl.toString() : " + url);
                view.loadUrl(url);
                return true;
            }
        });

        // 设置加载进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it and sets the progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Page titles are applied only for non-overseas channels, so the fixed English
                // titles that loadPage sets for bundled pages are not overwritten.
                if (!AppInfoUtils.isOverseasChannel(DrawableGroup.this)){
                    titleText.setText(s);
                }
            }

            //Android 支持HTML5的Input File控件
            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.i(TAG, "openFileChooser 4:" + filePathCallback.toString());
                // Stores the callback and opens the chooser. Returning true tells the view the
                // callback will be answered later, in onActivityResult.
                filePathCallbacks = filePathCallback;
                title(DrawableGroup.this);
                return true;
            }

            // 旧版本的文件选择回调
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                Log.i(TAG, "openFileChooser 3");
                uploadCallback = valueCallback;
                title(DrawableGroup.this);
            }
        });

        // With no resolved address, a fixed fallback page loads and loadPage is skipped.
        if (url == null){
            webView.loadUrl("http://www.pixelhost.example/fix/");
        } else {
            BuglyLog.d(TAG, "onCreate : mIntentUrl.toString() : " + url.toString());
            loadPage();
        }

        // 设置监听器
        closeButton.setOnClickListener(new ContentLayoutBinding(this));

        // The receiver listens for the close-system-dialogs broadcast. onResume resets its
        // canceled flag and onDestroy unregisters it.
        receiver = new UserInfoReceiver();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onDestroy() {
        // A timer still pending means the activity was destroyed within three seconds of a jump
        // started by startSkipTimer. That case is recorded before the timer is cancelled.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            skipState = "点了跳转但是不到三秒界面销毁";
            timerDisposable.dispose();
            timerDisposable = null;
        }

        // Only two states are logged: an early destroy during a jump, and the no-scheme state when
        // the address itself contains taobao.
        if ("点了跳转但是不到三秒界面销毁".equals(skipState)) {
            BuglyLog.d(TAG, "onDestroy : " + skipState);
        } else if ("没有SCHEME,没弹窗".equals(skipState) && url != null && url.toString().contains("taobao")) {
            BuglyLog.d(TAG, "onDestroy : " + skipState);
        }

        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        try {
            // The container is cleared before the web view is stopped, cleared of clients and
            // destroyed. Nulling the clients keeps late page events from reaching this finished
            // activity.
            if (container != null) {
                container.removeAllViews();
                container = null;
            }
            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.destroy();
                webView = null;
            }
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // super.onDestroy runs in finally, so it runs even if the teardown throws.
            super.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history. The SDK string is parsed, and from level 16 up
        // the key is consumed; below that it also reaches super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //只处理在Activity在onNewIntent之后的Intent，因为在onCreate之后，之前的Intent被处理了
        if(intent!=null && webView != null) {
            Uri data = intent.getData();
            if(data != null) {
                parseIntent();
                parseUrl(intent);
                loadPage();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends tracking with currentPage, the name captured in onResume. The end event therefore
        // matches the start even if the title changed in between.
        TCAgent.onPageEnd(this, currentPage);
    }

    /**
     * Maps the exact stored address to a fixed label and otherwise falls back to the current title
     * text. A null url becomes "null", and so a address with an appended query falls through to
     * the default as well.
     */
    public final String pageName() {
        String tmpPageName = String.valueOf(url);
        switch (tmpPageName) {
            case "http://www.apphost.example:27016/image/feedback":
                return "意见反馈";
            case "http://www.apphost.example:27016/image/faq":
                return "常见问题";
            case "http://www.apphost.example:27016/service":
                return "服务条款";
            case "http://www.apphost.example:27016/secret":
                return "隐私政策";
            case "http://www.apphost.example:27016/image/addOrderNo":
                return "填写订单号";
            case "http://www.apphost.example:27016/image/productIntro":
                return "内录插头介绍";
            default:
                return titleText.getText().toString();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentPage = pageName();
        TCAgent.onPageStart(this, pageName());
        if (receiver != null) {
            receiver.canceled = false;
        }

        // A jump that is in progress or has succeeded keeps its state across resume. Any other
        // state is reset to the no-scheme value.
        if ("跳转成功".equals(skipState) || "跳转中".equals(skipState)) {
            // do nothing
        } else {
            skipState = "没有SCHEME,没弹窗";
        }
    }
    /**
     * Methods called from page script; they may run off the main thread, as JavaScript interface
     * calls do in the platform web view.
     */
    public final class JsBridge {

        @JavascriptInterface
        public void onQQGroup() {
            openQq();
        }

        @JavascriptInterface
        public void onSkipTaobao(String productId) {
            PackageInfo packageInfo;
            try {
                // Checks whether the external package is installed by asking for its PackageInfo.
                // NameNotFoundException maps to null, which means not installed.
                packageInfo = DrawableGroup.this.getPackageManager().getPackageInfo("com.taobao.taobao", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            boolean flag = packageInfo != null;
            if (flag) {
                // The timer starts before the launch, so skipState is already set to in progress
                // when this activity pauses.
                startSkipTimer();
                try {
                    Intent intent = new Intent();
                    intent.setAction("Android.intent.action.VIEW");
                    intent.setData(Uri.parse(productId));
                    // Names the target component explicitly, with productId as the data URI.
                    // NEW_TASK starts it in a separate task.
                    intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DrawableGroup.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // When the package is not installed, a toast is shown, the state is recorded and,
                // if productId is not empty, it is loaded in this view instead.
                ToastUtils.showIfAlive(DrawableGroup.this, "尚未安装此应用！");
                skipState = "没安装淘宝";
                if (webView != null && !TextUtils.isEmpty(productId)) {
                    webView.loadUrl(productId);
                }
            }
        }

        @JavascriptInterface
        public void onBack() {
            DrawableGroup.this.finish();
        }

        @JavascriptInterface
        public void skipAppMarket(String packageName) {
            // A non-empty package name opens the market page for that package, with the market
            // chosen from the upper-cased device brand. An empty one calls launchMarket instead.
            if (!TextUtils.isEmpty(packageName)) {
                app.bootstrap.window.CrashCallback market = app.bootstrap.window.CrashCallback.getInstance();
                market.gotoMarket(DrawableGroup.this, packageName, market.getMarketPackage(Build.BRAND.toUpperCase()));
            } else {
                app.bootstrap.window.CrashCallback.getInstance().launchMarket(DrawableGroup.this);
            }
        }

        @JavascriptInterface
        public void onVipPage() {
            // 开通VIP页面
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Returns the same keys and values that onPageFinished writes to localStorage, plus
            // qnetSdkCode fixed at "0", as a JSON string.
            Map<String, String> map = new HashMap<>();
            map.put(channelKey, AppInfoUtils.getChannel(DrawableGroup.this));
            map.put(uuidKey, new app.bootstrap.window.DeviceUuidFactory(DrawableGroup.this).getUuid());
            map.put(versionCodeKey, String.valueOf(AppInfoUtils.getVersionCode(DrawableGroup.this)));
            map.put(systemVerKey, Build.VERSION.RELEASE);
            map.put(deviceBrandKey, Build.BRAND);
            map.put(deviceModelKey, Build.MODEL);
            map.put(packageNameKey, getPackageName());
            map.put("qnetSdkCode", "0");
            JSONObject jsonObject = new JSONObject(map);
            BuglyLog.d(TAG, "UserInfo.jsonObject : " + jsonObject.toString());
            CrashReport.postCatchedException(new Exception("客户端 uuidValue is null"));
            return jsonObject.toString();
        }
    }

    /**
     * Sets the in-progress state and starts a three-second timer that delivers to Orientation. The
     * Disposable is kept so onDestroy can cancel the timer and detect an early destroy.
     */
    public final void startSkipTimer() {
        skipState = "跳转中";
        timerDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(new Orientation(this));
    }

    public final void loadPage() {
        // A null url loads the same fallback page as onCreate.
        if (url == null) {
            webView.loadUrl("http://www.pixelhost.example/fix/");
        } else {
            String urlValue = url.toString();
            // On overseas channels, the address keywords service, secret and permissionInfo pick a
            // bundled asset page and a fixed title. The asset file comes from keywords in string
            // resource bd, and the first match wins. mabu together with the en_google channel is
            // checked before plain mabu. If no keyword matches, nothing is loaded.
            if (AppInfoUtils.isOverseasChannel(this)) {
                String packageNameTmp = getResources().getString(R.string.bd);

                if (urlValue.contains("service")) {
                    titleText.setText("Terms of Use");
                    if (packageNameTmp.contains("mabu") && "en_google".equals(AppInfoUtils.getChannel(this))) {
                        webView.loadUrl("file:///android_asset/www/lissa_play_service.html");
                    } else if (packageNameTmp.contains("mabu")) {
                        webView.loadUrl("file:///android_asset/www/mabu_play_service.html");
                    } else if (packageNameTmp.contains("qnet")) {
                        webView.loadUrl("file:///android_asset/www/qnet_service.html");
                    } else if (packageNameTmp.contains("wind")) {
                        webView.loadUrl("file:///android_asset/www/RuoFeng_service.html");
                    } else if (packageNameTmp.contains("yanm")) {
                        webView.loadUrl("file:///android_asset/www/YanMen_service.html");
                    }
                } else if (urlValue.contains("secret")) {
                    titleText.setText("Privacy Policy");
                    if (packageNameTmp.contains("mabu") && "en_google".equals(AppInfoUtils.getChannel(this))) {
                        webView.loadUrl("file:///android_asset/www/lissa_play_privacy.html");
                    } else if (packageNameTmp.contains("mabu")) {
                        webView.loadUrl("file:///android_asset/www/mabu_play_privacy.html");
                    } else if (packageNameTmp.contains("qnet")) {
                        webView.loadUrl("file:///android_asset/www/qnet_privacy.html");
                    } else if (packageNameTmp.contains("wind")) {
                        webView.loadUrl("file:///android_asset/www/RuoFeng_privacy.html");
                    } else if (packageNameTmp.contains("yanm")) {
                        webView.loadUrl("file:///android_asset/www/YanMen_privacy.html");
                    }
                } else if (urlValue.contains("permissionInfo")) {
                    titleText.setText("Permission Info");
                    webView.loadUrl("file:///android_asset/www/permissions.html");
                }
            } else {
                BuglyLog.d(TAG, StringUtils.wrap("onNewIntent : mIntentUrl.toString() : ").append(url.toString()).toString());
                // Non-overseas channels load the stored address unchanged.
                webView.loadUrl(url.toString());
            }
        }
    }

    public final void parseUrl(Intent intent) {
        LogUtil.i("getIntentData ");
        if (intent == null) {
            return;
        }
        try {
            Uri data = intent.getData();
            if (data == null) {
                LogUtil.e("getData null");
                return;
            }
            // Only the url query parameter is used. A missing or empty value leaves url untouched,
            // and a parse failure is logged and ignored.
            String u = data.getQueryParameter("url");

            if (!TextUtils.isEmpty(u)) {
                if (!u.contains("http") && !u.contains("https")) {
                    u = "https://" + u;
                }
                URL url = new URL(u);
                this.url = url;
            }
        } catch (Exception e) {
            LogUtil.e("Exception," + e);
        }
    }

    public final void parseIntent() throws IllegalArgumentException {
        LogUtil.d("parseIntent");
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("title")) {
            intent.getStringExtra("title");
        }
        // Applies the same https prefix rule as onCreate. A malformed value is printed and url
        // keeps its earlier value.
        if (intent.hasExtra("url")) {
            try {
                String urlStr = intent.getStringExtra("url");
                if (!TextUtils.isEmpty(urlStr)) {
                    if (!urlStr.contains("http") && !urlStr.contains("https")) {
                        urlStr = "https://" + urlStr;
                    }
                    this.url = new URL(urlStr);
                }
                LogUtil.d("param url:" + urlStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares the page's address through the system share sheet (the share button).
     */
    public final void show() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, titleText.getText().toString());
        // With no address, an empty text is shared, and the current title is always used as the
        // subject.
        intent.putExtra(Intent.EXTRA_TEXT, url == null ? "" : url.toString());
        startActivity(Intent.createChooser(intent, "share"));
    }

    /**
     * 加群功能
     */
    public final boolean openQq() {
        Intent intent = new Intent();

        // The Intent carries only a data URI, so whichever installed app handles that scheme
        // receives it.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY"));
        try {
            // startActivity throws when no app handles the URI, and this method then returns
            // false. onQQGroup ignores the result.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }
}
