// Stand-in for the store library's logger.
package common;

import android.util.Log;

import java.util.Locale;

/**
 * Formats in Locale.US, prefixed by the tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i("PlayCore", format(tag, format, args));
    }

    public static String format(String tag, String format, Object... args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
