/*
 * Maps the colour seek bar's progress to a 0–255 alpha, passes it to the layout's onColorSelected
 * listener if one is set, and shows the raw progress in alphaCount.
 */
package app.addtext;

import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

public class ColorAlphaListener extends BubbleSeekBar.OnProgressChangedListener {

    public final AddTextColorLayout layout;

    public ColorAlphaListener(AddTextColorLayout layout) {this.layout = layout;}

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser){
        // Rounded and clamped as with the background alpha: progress 40 gives 102 and 100 gives
        // 255.
        int alp = (int) (((float) progress * 2.55f) + 0.5f);
        if (alp < 0) {
            alp = 0;
        }
        if (alp > 255) {
            alp = 255;
        }
        if(layout.mAddTextLinstener != null){
            layout.mAddTextLinstener.onColorSelected(alp);
        }
        layout.binding.alphaCount.setText(String.valueOf(progress));
    }
}
