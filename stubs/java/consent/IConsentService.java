// Stand-in for the measurement service's consent interface.
package consent;

import android.os.Bundle;
import android.os.RemoteException;

public interface IConsentService {
    void sendDmaConsent(Bundle consent) throws RemoteException;

    void sendStorageConsent(Bundle consent) throws RemoteException;
}
