/*
 * Name under which the app's doodle code (relocated copy of the doodle library cn.hzw.doodle, which no
 * registry serves) reaches the shapes: hands on to the working replacement cn.hzw.doodle.DoodleShape.
 */
package editor.doodle.paint;

import cn.hzw.doodle.DoodleShape;

public final class ShapeType {
    public static final DoodleShape HAND_WRITE = DoodleShape.HAND_WRITE;

    private ShapeType() {
    }
}
