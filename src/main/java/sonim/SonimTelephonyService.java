package sonim;

/**
 * Stand-in for the Sonim SPCC telephony service (SPCC service id 14), a device vendor's system
 * service that no registry serves: the IMEI of a SIM slot.
 */
public interface SonimTelephonyService {
    String getImei(int slot);
}
