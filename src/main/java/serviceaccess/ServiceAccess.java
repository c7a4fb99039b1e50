package serviceaccess;

import android.os.RemoteException;

import sonim.SonimTelephonyService;
import spccservice.IServiceInterface;

/**
 * The Sonim SPCC telephony service (service id 14) as SpccManager.getService hands it out: the
 * IMEI of a SIM slot, asked of the bound SPCC service; null when the service call fails.
 */
public final class ServiceAccess implements SonimTelephonyService {
    public final IServiceInterface service;

    public ServiceAccess(IServiceInterface service) {
        this.service = service;
    }

    @Override
    public String getImei(int slot) {
        try {
            return service.getImei(slot);
        } catch (RemoteException e) {
            return null;
        }
    }
}
