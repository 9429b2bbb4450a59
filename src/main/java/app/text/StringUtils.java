/*
 * Collects stateless static helpers that concatenate strings and values, append to a caller's
 * StringBuilder, log through TbsLog and GDTLogger, compare fragment resource strings, test a file
 * path, build a synchronized map and do small float arithmetic. Helpers taking a builder change it
 * in place, and those returning String give its whole text, earlier contents included.
 */
package app.text;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.MainFragment;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.util.GDTLogger;
import com.tencent.smtt.utils.TbsLog;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StringUtils {
    /**
     * Returns the builder so callers can keep appending; ("id=", 42L, ";") holds "id=42;".
     */
    public static StringBuilder joinLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * No separator is added, so ("ready:", true, tag) logs "ready:true" via TbsLog.i.
     */
    public static void logBoolean(String message, boolean value, String tag) {
        TbsLog.i(tag, message + value);
    }

    public static void appendChars(StringBuilder builder, String text, char symbol, String value) {
        builder.append(text);
        builder.append(symbol);
        builder.append(value);
    }

    /**
     * Returns all of sb, including what it held before; a null adapter or layout manager prints as
     * "null".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // RecyclerView.exceptionLabel() is not public; this is its text.
        sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return sb.toString();
    }

    public static String concatIndex(String base, int index) {
        return base + index;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Linear map: (15, 10, 2, 100) gives 100 + (15 − 10) × 2 = 110.
     */
    public static float mapValue(float original, float min, float scale, float base) {
        return base + (original - min) * scale;
    }

    public static String appendTwo(StringBuilder builder, String prefix, String suffix) {
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder joinInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder joinFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Returns (left − right × base) / multiplier, so (2, 3, 10, 2) gives (10 − 6) / 2 = 2; a zero
     * multiplier yields infinity or NaN rather than throwing.
     */
    public static float computeOffset(float right, float base, float left, float multiplier) {
        return (left - right * base) / multiplier;
    }

    public static StringBuilder joinTwo(String left, String right) {
        return new StringBuilder().append(left).append(right);
    }

    /**
     * Each map call locks the wrapper, but iterating its views still needs a manual synchronized
     * block on the map; the raw type leaves entries unchecked.
     */
    public static Map newSyncMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static String concatThree(String prefix, String body, String suffix) {
        return prefix + body + suffix;
    }

    /**
     * Returns nothing, unlike appendFourToString.
     */
    public static void appendFour(StringBuilder builder, String one, String two, String three, String four) {
        builder.append(one);
        builder.append(two);
        builder.append(three);
        builder.append(four);
    }

    /**
     * The File appears as its path as given, not made absolute.
     */
    public static String concatFile(String prefix, File file) {
        return prefix + file;
    }

    /**
     * Compares exactly and case-sensitively; a null expected gives false.
     */
    public static boolean isResourceEqual(PuzzleModelFragment fragment, int resId, String expected) {
        return fragment.getResources().getString(resId).equals(expected);
    }

    /**
     * A builder holding "x" with (3, " items") returns "x3 items".
     */
    public static String appendIntAndString(StringBuilder builder, int number, String label) {
        builder.append(number);
        builder.append(label);
        return builder.toString();
    }

    /**
     * Checked at call time; a relative path resolves against the process working directory.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Same check as the PuzzleModelFragment overload; the argument's compile-time type picks which
     * one runs.
     */
    public static boolean isResourceEqual(MainFragment fragment, int resId, String expected) {
        return fragment.getResources().getString(resId).equals(expected);
    }

    public static StringBuilder joinThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static String appendFourToString(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendThreeToString(StringBuilder builder, String p1, String p2, String p3) {
        builder.append(p1);
        builder.append(p2);
        builder.append(p3);
        return builder.toString();
    }

    /**
     * A null prefix throws, since new StringBuilder(String) rejects null; a null event prints as
     * "null".
     */
    public static void logEvent(String prefix, ADEvent adEvent, String suffix) {
        GDTLogger.e(new StringBuilder(prefix).append(adEvent).append(suffix).toString());
    }

    public static String concat(String left, String right) {
        return left + right;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * ("w=", 3, ",h=", 4, "") gives "w=3,h=4".
     */
    public static StringBuilder joinMixed(String one, int two, String three, int four, String five) {
        return new StringBuilder().append(one).append(two).append(three).append(four).append(five);
    }

    /**
     * A null text appends as the four letters "null".
     */
    public static StringBuilder wrap(String text) {
        return new StringBuilder().append(text);
    }
}
