/*
 * Turns a seek-bar percentage into a 0–255 value, shows the raw progress in the layout's title
 * view, and passes the scaled value to the listener's onFontSizeChanged.
 */
package app.addtext;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

public class BackgroundAlphaListener extends BubbleSeekBar.OnProgressChangedListener {

    public final AddTextBackgroundColorLayout layout;

    public BackgroundAlphaListener(AddTextBackgroundColorLayout layout) {this.layout = layout;}

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean
        fromUser){
        // Scales and rounds, so progress 40 gives 102 and 100 gives 255; the clamps below keep the
        // result within 0–255 for any progress outside 0–100.
        int alp = (int) (((float) progress * 2.55f) + 0.5f);
        if (alp < 0) {
            alp = 0;
        }
        if (alp > 255) {
            alp = 255;
        }
        layout.binding.titleView.setText(String.valueOf(progress));
        if(layout.addTextListener != null){
            layout.addTextListener.onFontSizeChanged(alp);
        }
    }
}
