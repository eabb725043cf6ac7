// Stand-in for the measurement service: records the consent it is sent.
package consent;

import android.os.Bundle;
import java.util.List;
import java.util.ArrayList;

public final class ConsentService implements IConsentService {
    public final List<Bundle> dma = new ArrayList<>();
    public final List<Bundle> storage = new ArrayList<>();

    @Override
    public void sendDmaConsent(Bundle consent) {
        dma.add(consent);
    }

    @Override
    public void sendStorageConsent(Bundle consent) {
        storage.add(consent);
    }
}
