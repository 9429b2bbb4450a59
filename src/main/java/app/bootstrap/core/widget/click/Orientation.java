/*
 * Adapts a View click to ClickHandler by passing the position fixed at construction plus the
 * clicked view, so one handler can serve many positions.
 */
package app.bootstrap.core.widget.click;

import android.view.View;

/**
 * 封装实现点击事件接口
 */
public final class Orientation implements View.OnClickListener {

    public final ClickHandler handler;
    public final int position;

    public Orientation(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.handle(position, v);
    }

    public interface ClickHandler {
        // 处理点击事件，contentView为被点击的view
        void handle(int position, View contentView);
    }

}
