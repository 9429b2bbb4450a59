/*
 * Name under which the app's relocated copy of the doodle library (cn.hzw.doodle, which no registry
 * serves) reaches the board's touch-detector interface: the working replacement's
 * cn.hzw.doodle.core.IDoodleTouchDetector.
 */
package app.view.touch.api;

import cn.hzw.doodle.core.IDoodleTouchDetector;

public interface TouchDetector extends IDoodleTouchDetector {
}
