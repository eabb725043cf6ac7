// Stand-in for the ad SDK's interstitial load callback: y on failure, z with the loaded ad.
package l2;

import G1.N_2;
import h1.k_2;

public abstract class u0_2 {
    public abstract void y(k_2 adError);

    public abstract void z(N_2 interstitialAd);
}
