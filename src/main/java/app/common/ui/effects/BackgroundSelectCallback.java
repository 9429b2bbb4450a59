/*
 * Reacts to a pick in the matting background list. A BackgroundConfig is copied into the layout's
 * own config and applied at once. A BackgroundListener is kept as the layout's selector, and then
 * a holder for the layout is placed on the edit fragment as its matting panel before navigating to
 * the select destination with the "matting" argument.
 */
package app.common.ui.effects;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.example.background.model.BackgroundConfig;
import app.editor.puzzle.sticker.text.listeners.CropRatioListener;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;

import nav.select.directions.SelectDirections;

public final class BackgroundSelectCallback implements CommonBackgroundLayout.BackgroundSelectUpdateListener {

    public final MattingBackgroundLayout layout;
    @Override
    public final void onBackgroundSelected(Object background) {
        // Khi người dùng chọn một background từ danh sách
        if (background instanceof BackgroundConfig) {
            BackgroundConfig selected = (BackgroundConfig) background;
            // Fields are copied into the existing config object rather than replacing it, so any
            // other holder of layout.backgroundConfig sees the new values; applyBackgroundMode
            // runs only after all five are set.
            layout.backgroundConfig.backgroundImageBitmap = selected.backgroundImageBitmap;
            layout.backgroundConfig.imagePath = selected.imagePath;
            layout.backgroundConfig.selectType = selected.selectType;
            layout.backgroundConfig.color = selected.color;
            layout.backgroundConfig.angle = selected.angle;
            layout.applyBackgroundMode();
        }
        // Khi người dùng muốn thêm background
        else if (background instanceof CommonBackgroundLayout.BackgroundListener) {
            // The selector is stored even when no add-background listener is set; objects of any
            // other type fall through both branches and are ignored.
            layout.backgroundSelector =  (CommonBackgroundLayout.BackgroundListener) background;
            if (layout.addBackgroundListener != null) {
                // Đăng ký callback holder để nhận kết quả chọn ảnh
                MattingBackgroundHolder holder = new MattingBackgroundHolder(layout);
                // Reaches the edit fragment through a chain of casts; each step assumes the
                // concrete listener types, and a different type throws ClassCastException.
                MattingLayout.MattingLayoutCallback callback = ((MattingBackgroundCallback) layout.addBackgroundListener).layout.owner.parent.callback;
                if(callback!=null){
                    EditFragment fragment = ((CropRatioListener) callback).fragment;
                    // Set before navigate is called, so the fragment already holds the holder when
                    // the select destination opens.
                    fragment.mattingPanel = holder;
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.navigate(SelectDirections.Companion.selectAction("matting"));
                }
            }
        }
    }

    public BackgroundSelectCallback(MattingBackgroundLayout layout) {
        this.layout = layout;
    }
}
