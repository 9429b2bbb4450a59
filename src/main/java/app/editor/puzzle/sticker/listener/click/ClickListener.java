/*
 * Binds a fixed list position to a shared ClickHandler, so one handler can serve many views and
 * learn which item was tapped.
 */
package app.editor.puzzle.sticker.listener.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
        public final ClickHandler handler;
        public final int position;

        public ClickListener(ClickHandler handler, int position) {
            this.handler = handler;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The position is fixed when the listener is built, so a recycled view needs a new
            // listener.
            handler.onItemClick(position, v);
        }

        public interface ClickHandler {
            void onItemClick(int position, View v);
        }
}
