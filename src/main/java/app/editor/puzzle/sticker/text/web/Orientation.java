package app.editor.puzzle.sticker.text.web;

import com.tencent.bugly.crashreport.BuglyLog;

import app.widget.top.order.ActivityHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class Orientation implements Consumer {

    public final DrawableGroup group;


    @Override
    public final void accept(Object o) {
        DrawableGroup group = this.group;
        Long v = (Long) o;
        // Leaving by Home or the recent apps (or with no receiver) counts as failure, as does still
        // being in the foreground; only having gone to the background otherwise counts as success.
        if (group.receiver == null || group.receiver.canceled) {
            group.skipState = "跳转失败";
        } else if (!ActivityHolder.Companion.tracker.isForeground()) {
            group.skipState = "跳转成功";
        } else {
            group.skipState = "跳转失败";
        }
        // Disposing and nulling the subscription stops further ticks, so the status is set once.
        Disposable disposable = group.timerDisposable;
        if (null != disposable) {
            disposable.dispose();
            group.timerDisposable = null;
        }
        BuglyLog.d(DrawableGroup.TAG, group.skipState);
    }

    public Orientation(DrawableGroup main) {
        group = main;
    }
}
