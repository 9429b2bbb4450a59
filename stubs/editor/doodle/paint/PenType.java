/*
 * Name under which the app's doodle code (relocated copy of the doodle library cn.hzw.doodle, which no
 * registry serves) reaches the pens: hands on to the working replacement cn.hzw.doodle.DoodlePen.
 */
package editor.doodle.paint;

import cn.hzw.doodle.DoodlePen;

public final class PenType {
    public static final DoodlePen MOSAIC = DoodlePen.MOSAIC;

    private PenType() {
    }
}
