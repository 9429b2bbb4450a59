package common.core.util.text;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keys that group list entries by the day of their time.
 */
public class KeyUtils {

    /** The day of {@code time} (milliseconds since the epoch) in the local time zone, as yyyy-MM-dd. */
    public static String toKey(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
