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
        // A missing or finished countdown counts as failure, as does a true layout value; only a
        // running countdown with a false value counts as success.
        if (group.countdown == null || group.countdown.finished) {
            group.status = "跳转失败";
        } else if (!ActivityHolder.boundsRect.layout.value()) {
            group.status = "跳转成功";
        } else {
            group.status = "跳转失败";
        }
        // Disposing and nulling the subscription stops further ticks, so the status is set once.
        Disposable disposable = group.disposable;
        if (null != disposable) {
            disposable.dispose();
            group.disposable = null;
        }
        BuglyLog.d(DrawableGroup.TAG, group.status);
    }

    public Orientation(DrawableGroup main) {
        group = main;
    }
}
