/*
 * Singleton reading the privacy flag from the default MMKV store, which returns true until the key
 * is written. MMKV.initialize must have run first.
 */
package app.editor.puzzle.sticker;

import com.tencent.mmkv.MMKV;

public class LoadConfigRunnable {

    private LoadConfigRunnable() {

    }

    public boolean isShowPrivacy() {
        return MMKV.defaultMMKV().decodeBool("isShowPrivacy", true);
    }

    public static class Holder {
        public static final LoadConfigRunnable INSTANCE = new LoadConfigRunnable();
    }
}
