// Stand-in for the store library's connection to the store app's review service.
package service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ServiceConnector {
    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnector(Context context) {
        this.context = context;
    }

    public Handler getHandler() {
        return handler;
    }
}
