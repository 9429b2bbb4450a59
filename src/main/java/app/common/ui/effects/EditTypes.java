/*
 * Clicking restores the background list's previous selection, resets the list, and then sends out
 * the default background as the current choice.
 */
package app.common.ui.effects;

import android.view.View;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

/** 恢复背景列表的选中位置并重新分发默认背景。 */
public final class EditTypes implements View.OnClickListener {

  public final CommonBackgroundLayout backgroundLayout;

  public EditTypes(CommonBackgroundLayout backgroundLayout) {
    this.backgroundLayout = backgroundLayout;
  }

  @Override
  public void onClick(View v) {
    backgroundLayout.binding.topList.setSelectedPosition(
        backgroundLayout.selectedPosition);
    backgroundLayout.resetBackgroundList();
    backgroundLayout.dispatchSelected(backgroundLayout.defaultBackground);
  }
}
