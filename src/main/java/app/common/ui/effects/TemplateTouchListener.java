/*
 * Passes every touch on the template to the binding's touch listener and returns its result, so
 * that listener decides whether the event is consumed.
 */
package app.common.ui.effects;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.TemplateLayout;

/**
 * 将模板触摸事件委托给 TouchListener 处理。
 */
public final class TemplateTouchListener implements View.OnTouchListener {

  public final TemplateLayout layout;

  public TemplateTouchListener(TemplateLayout layout) {
    this.layout = layout;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return layout.binding.touchListener.onTouch(view, event);
  }
}
