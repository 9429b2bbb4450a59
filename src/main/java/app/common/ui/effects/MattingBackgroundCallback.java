package app.common.ui.effects;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayoutListener;

/**
 * Keeps the given layout listener; the class declares no other members.
 */
public class MattingBackgroundCallback implements MattingBackgroundLayout.BackgroundAddListener {
     public final MattingLayoutListener listener;

     public MattingBackgroundCallback(MattingLayoutListener listener){
          this.listener = listener;
     }
}
