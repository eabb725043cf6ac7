// Stand-in for the ad SDK's internal interstitial, which keeps the full-screen content callback.
package l1;

import android.os.RemoteException;

public final class x_2 {
    public m_2 callback;

    public void m(m_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
