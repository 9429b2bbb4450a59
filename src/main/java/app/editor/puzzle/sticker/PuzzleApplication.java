/*
 * Sets up the application. It records the instance, configures the HTTP client and MMKV, and
 * starts EffectRegistrar on its own thread. It then creates the CheckableCardBinding view model
 * scoped to the application and observes its privacy flag.
 */
package app.editor.puzzle.sticker;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.mmkv.MMKV;

import qcom.zhouyou.http.EasyHttp;

import app.bootstrap.BaseApplication;
import app.common.editor.EffectRegistrar;

public class PuzzleApplication extends BaseApplication {

    public static final String TAG = PuzzleApplication.class.getSimpleName();

    public static Application instance;

    public CheckableCardBinding checkableCardBinding;

    @Override
    public void onCreate() {
        super.onCreate();
        PuzzleApplication.instance = this;

        // EasyHttp.init must come before getInstance is configured. MMKV must be initialised
        // before the observers and LoadConfigRunnable call defaultMMKV.
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl("https://www.api-host.example:27016/");
        MMKV.initialize(this);
        EffectRegistrar fileWatchdog = new EffectRegistrar(this);
        new Thread(fileWatchdog).start();
        BaseApplication applicationContext = (BaseApplication) getApplicationContext();
        // The shared factory is created lazily on first use
        if (getViewModelFactory() == null) {
            setViewModelFactory(ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        }
        ViewModelProvider.Factory factory = getViewModelFactory();
        // The application is the ViewModelStoreOwner, so this view model lasts as long as the
        // process. observeForever has no lifecycle owner and does not detach on its own.
        checkableCardBinding = new ViewModelProvider(applicationContext, factory).get(CheckableCardBinding.class);
        checkableCardBinding.showPrivacy.observeForever(new Orientation(this));

    }

}
