package spccservice;

import android.os.IInterface;
import android.os.RemoteException;

import remote.DeviceService;
import sonimapi.ISonimCallControl;

/**
 * Stand-in for the Sonim SPCC system service's binder interface
 * (com.sonimtech.spccservice.aidl.IServiceInterface), a device vendor's service that no registry
 * serves: one binder that answers as the device service (serial number), the call control (end
 * call) and the telephony service (IMEI of a SIM slot).
 */
public interface IServiceInterface extends IInterface, DeviceService, ISonimCallControl {
    String DESCRIPTOR = "com.sonimtech.spccservice.aidl.IServiceInterface";

    String getImei(int slot) throws RemoteException;
}
