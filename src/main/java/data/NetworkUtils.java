/*
 * Static helpers: isOnline reports true only when ConnectivityManager has an active network and it
 * is connected; readStream drains a stream into one string. The singleton instance carries no
 * state.
 */
package data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class NetworkUtils {
    private static final NetworkUtils INSTANCE = new NetworkUtils();

    public static NetworkUtils instance() {
        return INSTANCE;
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Reads the whole stream as UTF-8 text; null when reading fails.
    public static String readStream(InputStream input) {
        // try-with-resources closes the caller's stream on success and on failure alike, so
        // callers cannot read from it afterwards.
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
