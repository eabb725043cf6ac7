// Stand-in for the measurement client that sends consent settings to its service.
package consent;

import android.os.Bundle;
import android.util.Log;

public final class ConsentHost {
    static final Logger LOGGER = new Logger();
    // Null while no service is bound.
    public IConsentService service;
    // Type -> "granted" or "denied".
    public final Bundle settings = new Bundle();
    public int sent;

    public Logger logger() {
        return LOGGER;
    }

    // A copy of the settings, without the denied ones if grantedOnly.
    public Bundle buildConsentBundle(boolean grantedOnly) {
        Bundle bundle = new Bundle(settings);
        for (String type : settings.keySet()) {
            if (grantedOnly && !"granted".equals(settings.getString(type))) {
                bundle.remove(type);
            }
        }
        return bundle;
    }

    public void onConsentSent() {
        sent++;
    }

    public static final class Logger {
        public final Errors errors = new Errors();
    }

    public static final class Errors {
        public void warn(String message) {
            Log.w("Consent", message);
        }

        public void error(Throwable error, String message) {
            Log.e("Consent", message, error);
        }
    }
}
