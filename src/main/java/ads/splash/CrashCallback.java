/*
 * Concrete splash activity. A close or a show error logs and ends the splash, a skip only stores
 * the current time under "show_ad_last_time", and a successful show is only logged.
 */
package ads.splash;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import app.editor.puzzle.sticker.PuzzleApplication;

public class CrashCallback extends BrushHolder {
    public static final String TAG = CrashCallback.class.getSimpleName();

    @Override // ads.splash.BrushHolder
    public void onAdClose() {
        BuglyLog.d(TAG, "adClose");
        closeSplash();
    }

    @Override // ads.splash.BrushHolder
    public void onAdSkip() {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV.defaultMMKV().encode("show_ad_last_time", currentTimeMillis);
    }

    @Override // ads.splash.BrushHolder
    public void onShowSuccess() {
        BuglyLog.d(TAG, "showSuccess");
    }

    /**
     * Signals TRUE on the application's adClosed holder, then finishes only if not already
     * finishing, so a close followed by an error does not call finish twice.
     */
    public final void closeSplash() {
        ((PuzzleApplication) getApplication()).checkableCardBinding.adClosed.postValue(Boolean.TRUE);
        if (!isFinishing()) {
            finish();
        }
    }

    @Override // ads.splash.BrushHolder
    public void onShowError(int i, String str) {
        BuglyLog.d(TAG, "showError : code : " + i + " " + str);
        closeSplash();
    }
}
