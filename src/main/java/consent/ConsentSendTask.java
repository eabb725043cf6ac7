/*
 * Sends one consent bundle to the host's service, with the kind chosen at construction: kind 0
 * sends DMA consent and any other kind sends storage consent. The host supplies the service,
 * builds the bundle and is told of success. A missing service or a RemoteException is logged, not
 * thrown.
 */
package consent;

import android.os.RemoteException;

/** A {@link Runnable} that marshals a consent payload to {@link IConsentService}. */
public final class ConsentSendTask implements Runnable {

  static final int DMA = 0;

  /**
   * Must be set before run is called, because run reads it without a null check.
   */
  public ConsentHost target;
  public final int kind;

  public ConsentSendTask(int kind) {
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case DMA:
        {
          ConsentHost target = this.target;
          IConsentService service = target.service;
          // With no bound service nothing is sent, and onConsentSent is not called.
          if (service == null) {
            target.logger().errors.warn("Failed to send Dma consent settings to service");
          } else {
            try {
              service.sendDmaConsent(target.buildConsentBundle(false));
              // Reached only when the remote call returned without a RemoteException.
              target.onConsentSent();
            } catch (RemoteException e) {
              target
                  .logger()
                  .errors
                  .error(e, "Failed to send Dma consent settings to the service");
            }
          }
          return;
        }
      default:
        {
          // Any other kind sends the storage consent settings.
          ConsentHost target = this.target;
          IConsentService service = target.service;
          // Same handling as the DMA branch: warn and skip the send.
          if (service == null) {
            target.logger().errors.warn("Failed to send storage consent settings to service");
          } else {
            try {
              service.sendStorageConsent(target.buildConsentBundle(false));
              target.onConsentSent();
            } catch (RemoteException e) {
              target
                  .logger()
                  .errors
                  .error(e, "Failed to send storage consent settings to the service");
            }
          }
          return;
        }
    }
  }
}
