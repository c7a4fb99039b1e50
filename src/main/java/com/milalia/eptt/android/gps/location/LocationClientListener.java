package com.milalia.eptt.android.gps.location;

/**
 * The location client that LocationUpdatesBroadcastReceiver hands the fused provider's broadcasts
 * to (BackgroundLocationClient registers itself).
 */
public interface LocationClientListener {
}
