/*
 * Starts a configuration load when the observed flag becomes true: it logs the request and sends a
 * GET whose callback receives the view model, and a false value does nothing.
 */
package app.editor.puzzle.sticker;

import androidx.lifecycle.Observer;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

import qcom.zhouyou.http.EasyHttp;

public final class ContentLayoutBinding implements Observer {
    public final ClickTracker clickTracker;

    public ContentLayoutBinding(ClickTracker clickTracker) {
        this.clickTracker = clickTracker;
    }

    @Override
    public final void onChanged(Object obj) {
        ClickTracker clickTracker = this.clickTracker;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(clickTracker);
        if (bool) {
            AppConfigViewModel appConfigViewModel = clickTracker.viewModel;
            Objects.requireNonNull(appConfigViewModel);
            BuglyLog.d(AppConfigViewModel.ResetObserver, "loadAppConfig");
            // The path is relative to the base URL set in PuzzleApplication.onCreate.
            EasyHttp.get("/photocollage/getConfig")
                    .execute(new AppConfigCallback(appConfigViewModel, new AdSaveClickListener(appConfigViewModel)));
        }
    }
}
