// Stand-in for the store's in-app review client: service is null unless the store app is installed.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import common.Logger;
import service.ServiceConnector;

public final class ReviewClient {
    public static final Logger logger = new Logger("ReviewService");

    public final String packageName;
    public final ServiceConnector service;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        ServiceConnector connector = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connector = new ServiceConnector(context);
        } catch (PackageManager.NameNotFoundException e) {
            // No store app: the request fails.
        }
        service = connector;
    }
}
