/*
 * Name under which the app's doodle code (relocated copy of the doodle library cn.hzw.doodle, which no
 * registry serves) builds the mosaic paint: hands on to the working replacement cn.hzw.doodle.DoodlePath.
 */
package editor.doodle.paint;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePath;
import cn.hzw.doodle.core.IDoodle;

public final class DoodleHelper {
    private DoodleHelper() {
    }

    /**
     * The mosaic colour of the doodle's picture at the given block level (DoodlePath.getMosaicColor).
     */
    public static DoodleColor createPaint(IDoodle doodle, int level) {
        return DoodlePath.getMosaicColor(doodle, level);
    }
}
