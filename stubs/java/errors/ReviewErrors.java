// Stand-in for the store library's review error codes: their names and reference anchors.
package errors;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap names = new HashMap();
    public static final HashMap anchors = new HashMap();

    static {
        names.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
