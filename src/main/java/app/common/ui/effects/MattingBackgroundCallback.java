package app.common.ui.effects;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayoutListener;

/**
 * Keeps the given layout listener (also read as layout); change() goes back to the cut-out step.
 */
public class MattingBackgroundCallback implements MattingBackgroundLayout.BackgroundAddListener {
     public final MattingLayoutListener listener;
     public final MattingLayoutListener layout;

     public MattingBackgroundCallback(MattingLayoutListener listener){
          this.listener = listener;
          this.layout = listener;
     }

     @Override
     public void change() {
          listener.owner.parent.showEditStep();
     }
}
