/*
 * Holds one shared WindowManager wrapper, which BaseApplication.getSystemService fills and reuses
 * for toast windows. Orientation forwards each call to baseManager. The only difference is
 * addView, which catches BadTokenException and logs it, so the view is simply not added.
 */
package app.bootstrap.window

import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.tencent.bugly.crashreport.BuglyLog

/**
 * @Description: compat with window manager
 */
object WindowManagerCompat {

    @JvmField
    var cachedManager: WindowManager? = null

    class Orientation constructor(val baseManager: WindowManager) : WindowManager {
        override fun addView(view: View,  layoutParams: ViewGroup.LayoutParams?) {
            try {
                baseManager.addView(view, layoutParams)
            } catch (e: WindowManager.BadTokenException) {
                BuglyLog.w("bwl", "add window failed:$e")
            }

        }

        override fun getDefaultDisplay(): Display {
            return baseManager.defaultDisplay
        }

        override fun removeView(view: View) {
            baseManager.removeView(view)
        }

        override fun removeViewImmediate(view: View) {
            baseManager.removeViewImmediate(view)
        }

        override fun updateViewLayout(view: View,  params: ViewGroup.LayoutParams?) {
            baseManager.updateViewLayout(view, params)
        }

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) {
            baseManager.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): android.graphics.Region {
            return baseManager.currentImeTouchRegion
        }


    }
}
