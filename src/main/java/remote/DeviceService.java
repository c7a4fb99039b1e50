package remote;

import android.os.RemoteException;

/**
 * Stand-in for the Sonim SPCC device service's remote interface (a device vendor's system service
 * that no registry serves): the device serial number.
 */
public interface DeviceService {
    String getSerialNumber() throws RemoteException;
}
