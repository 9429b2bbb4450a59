/*
 * Bugly crash-handling callback that logs each crash to Bugly's log. It attaches a key-value map
 * and a fixed block of extra bytes to the report.
 */
package app.editor.puzzle.sticker;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

import app.bootstrap.window.BrushHolder;

public class CrashCallback extends CrashReport.CrashHandleCallback {

    /**
     * The application argument is accepted but not stored.
     */
    public CrashCallback(PuzzleApplication application) {
    }

    @Override
    public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                  String errorMessage, String errorStack) {
        BuglyLog.d(PuzzleApplication.TAG, "崩溃");
        // This map is attached to the crash report with whatever BrushHolder.angle holds at crash
        // time.
        return BrushHolder.angle;
    }

    @Override
    public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
        BuglyLog.d(PuzzleApplication.TAG, "崩溃");
        // getBytes with a charset name declares a checked encoding exception. If it fails, null is
        // returned and no extra bytes are attached.
        try {
            return "Extra data1".getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
