// A small working replacement for Android-SpinKit's AnimationUtils (not served by any registry),
// under the name that the relocated copy in src (shape.DrawableGroup) uses.
package app.editor.puzzle.sticker.util;

import app.editor.puzzle.sticker.shape.SpriteDrawable;

public final class StickerHelper {

    private StickerHelper() {
    }

    public static void startAll(SpriteDrawable... sprites) {
        if (sprites == null) {
            return;
        }
        for (SpriteDrawable sprite : sprites) {
            sprite.start();
        }
    }

    public static void stopAll(SpriteDrawable... sprites) {
        if (sprites == null) {
            return;
        }
        for (SpriteDrawable sprite : sprites) {
            sprite.stop();
        }
    }

    public static boolean anyRunning(SpriteDrawable... sprites) {
        if (sprites == null) {
            return false;
        }
        for (SpriteDrawable sprite : sprites) {
            if (sprite.isRunning()) {
                return true;
            }
        }
        return false;
    }
}
