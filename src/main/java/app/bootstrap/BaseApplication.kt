/*
 * An abstract Application base that also owns an app-wide ViewModelStore. attachBaseContext wraps
 * the context through LocaleUtils. On the listed device models below API 28, it also uses
 * reflection to disable the finalizer watchdog daemon. On API 25 and lower, getSystemService swaps
 * in the WindowManagerCompat wrapper, but only when the caller is Toast$TN.handleShow. onCreate
 * sets up executors, the store, locale tracking and AppInitializer, then may force English.
 * viewModelStore and codeProvider stay unset until onCreate runs.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import app.bootstrap.window.WindowManagerCompat
import com.tencent.bugly.crashreport.BuglyLog
import foundation.core.common.init.startup.AppInitializer

import java.util.Locale

import app.locale.support.LocaleUtils
import app.locale.support.ActivityTracker
import app.locale.support.ConfigTracker

abstract class BaseApplication : Application(), ViewModelStoreOwner {
    var viewModelFactory: ViewModelProvider.Factory? = null
    /**
     * lateinit, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModelStore: ViewModelStore
    var codeProvider: AppExecutors? = null

    public override fun attachBaseContext(base: Context) {
        // super receives the context returned by LocaleUtils.wrap, not base itself, so that
        // becomes this Application's base context.
        super.attachBaseContext(LocaleUtils.wrap(base))
        val deviceModel = android.os.Build.MODEL
        BuglyLog.d(TAG, deviceModel)
        // Stop the finalizer watchdog on the affected OPPO models
        if (!TextUtils.isEmpty(deviceModel) && (deviceModel.contains("OPPO R9") || deviceModel.contains("OPPO A57") || deviceModel.contains("OPPO A37"))) {
            // From API 28 up the method logs and returns before any reflection runs.
            if (Build.VERSION.SDK_INT >= 28) {
                BuglyLog.w(BaseApplication.TAG, "stopWatchDog, do not support after Android P, just return")
                return
            }
            try {
                // The nested daemon class is looked up by its binary name, with $ separating it
                // from Daemons.
                val daemonsClazz = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
                val filed = daemonsClazz.getDeclaredField("INSTANCE")
                filed.isAccessible = true
                // INSTANCE is static, so the field is read with a null receiver.
                val obj = filed.get(null)
                try {
                    // First choice is clearing the thread field declared on the daemon's
                    // superclass; if that throws, the fallback invokes that superclass's stop
                    // method instead.
                    val threadFiled = daemonsClazz.superclass.getDeclaredField("thread")
                    threadFiled.isAccessible = true
                    threadFiled[obj] = null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    try {
                        val method = daemonsClazz.superclass.getDeclaredMethod("stop")
                        method.isAccessible = true
                        method.invoke(obj)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun getSystemService(name: String): Any? {
        var service = super.getSystemService(name)
        // Toasts shown through Toast$TN.handleShow get a window manager that ignores BadTokenException
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && Context.WINDOW_SERVICE == name) {
            val fromToast: Boolean =
                try {
                    // Any frame matching Toast$TN.handleShow marks the call as coming from a
                    // toast, and an exception while walking the stack counts as not from a toast.
                    val steFrames = Thread.currentThread().stackTrace
                    var foundFromToast = false
                    for (ste in steFrames) {
                        if ("android.widget.Toast\$TN" == ste.className && "handleShow" == ste.methodName) {
                            foundFromToast = true
                            break
                        }
                    }
                    foundFromToast
                } catch (e: Throwable) {
                    false
                }

            if (fromToast) {
                // The wrapper is built once around the first window manager seen and stored in the
                // shared WindowManagerCompat field; later toast lookups reuse it.
                if (WindowManagerCompat.cachedManager == null) {
                    WindowManagerCompat.cachedManager = WindowManagerCompat.Orientation(
                            service as WindowManager
                    )
                }
                service = WindowManagerCompat.cachedManager
            }
        }
        return service
    }

    override fun onConfigurationChanged( configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        BuglyLog.d(javaClass.simpleName, "onConfigurationChanged()")
        // While locale switching is off, every configuration change resets the app to
        // LocaleUtils.defaultLocale().
        if (!LocaleUtils.isLocaleSwitchEnabled()) {
            LocaleUtils.setLocale(this, LocaleUtils.defaultLocale())
        }
    }

    override fun onCreate() {
        super.onCreate()
        BuglyLog.d(javaClass.simpleName, "onCreate()")
        registerActivityLifecycleCallbacks(ActivityStateListener(this))
        codeProvider = AppExecutors()
        viewModelStore = ViewModelStore()
        // This is assigned before ConfigTracker is registered and before AppInitializer runs.
        LocaleUtils.application = this
        this.registerComponentCallbacks(ConfigTracker())
        AppInitializer.initialize(this)
        registerActivityLifecycleCallbacks(ActivityTracker())
        if (LocaleUtils.isLocaleSwitchEnabled()) {
            val app = ConfigTracker.currentLocale.language
            var assign = false
            // Locale.CHINA and Locale.TAIWAN both have language "zh", and Locale.ENGLISH has "en".
            // For example, "fr" sets assign and switches the app to English, while "zh" or "en"
            // leaves it as it is.
            if (!Locale.CHINA!!.language.equals(app) && !Locale.TAIWAN!!.language.equals(app)) {
                if (!Locale.ENGLISH!!.language.equals(app)) {
                    assign = true
                }
            }
            if (assign) {
                LocaleUtils.setLocale(this, Locale.ENGLISH)
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        BuglyLog.d(javaClass.simpleName, "onLowMemory()")
    }

    override fun onTerminate() {
        super.onTerminate()
        BuglyLog.d(javaClass.simpleName, "onTerminate()")
    }

    companion object {
        @JvmField
        val TAG = BaseApplication::class.java.simpleName
    }
}
