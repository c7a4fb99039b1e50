package sonimapi;

import android.os.RemoteException;

/**
 * Stand-in for the Sonim SPCC system service's call control interface (a device vendor's service
 * that no registry serves): ends the circuit-switched voice call.
 */
public interface ISonimCallControl {
    boolean endCall() throws RemoteException;
}
