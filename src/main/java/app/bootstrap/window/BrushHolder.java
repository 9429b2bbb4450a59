/*
 * Holds a static access-ordered map capped at 30 entries, where reads also move an entry to the
 * most-recent end.
 */
package app.bootstrap.window;

import java.util.LinkedHashMap;
import java.util.Map;

public class BrushHolder {
    // 按访问顺序排列，超过30条时移除最久未使用的条目
    public static LinkedHashMap<String, String> angle = new LinkedHashMap<String,String>(15, 0.5f, true) {
        @Override
        public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > 30;
        }
    };
}
