/*
 * Receives the location broadcasts sent through RealLocationProvider's PendingIntent and routes
 * them back into that provider through a static listener set by registerListener. Provider-enabled
 * extras re-request updates when a provider turns on and always refresh the service state.
 * Location extras stop the change timer and hand the fix on. Nothing happens until a listener is
 * registered, and PROVIDERS_CHANGED broadcasts are only logged.
 */
package com.milalia.eptt.android.aosp.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.milalia.eptt.jcommon.Debugger;

import logging.LogUtils;

public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver
{
    private static final String TAG = "AOSPLR";

    /**
     * Action put on the PendingIntent built in RealLocationProvider; only intents carrying it have
     * their location extras handled.
     */
    static final String ACTION_PROCESS_UPDATES = "com.milalia.eptt.android.backgroundlocationupdates.action.PROCESS_UPDATES";
    static final String EXTRA_PROVIDER_NAME = "android.location.extra.PROVIDER_NAME";

    /**
     * Shared by every receiver instance, so whichever instance gets a broadcast reaches the
     * provider. onReceive casts it to RealLocationProvider, so registering any other
     * ActivityController makes those casts throw ClassCastException.
     */
    private static ActivityController listener;

    public static final void registerListener(final ActivityController listener)
    {
        Log.w(TAG, "registerListener: " + listener);
        LocationUpdatesBroadcastReceiver.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        Debugger.w(TAG, "onReceive: " + listener + ", " + (intent != null ? intent.getAction() : null));
        // A null intent, or a broadcast that arrives before registerListener, is dropped after
        // logging.
        if ((intent != null) && (listener != null)) {
            final String action = intent.getAction();
            if (LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES.equals(action)) {
                // The two extra checks are independent, so one intent carrying both is handled for
                // availability first and then for the fix.
                if (intent.hasExtra(LocationManager.KEY_PROVIDER_ENABLED)) {
                    Log.i(TAG, "onReceive: KEY_PROVIDER_ENABLED");
                    final boolean enabled = intent.getBooleanExtra(LocationManager.KEY_PROVIDER_ENABLED, false);
                    final RealLocationProvider provider = (RealLocationProvider) listener;
                    LogUtils.logBoolean("onLocationAvailability: ", "AOSPL", enabled);
                    if (provider.locationManager != null) {
                        Debugger.i("AOSPL", "onLocationAvailability: gps="
                                + provider.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) + ", net="
                                + provider.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
                    }
                    if (enabled) {
                        provider.requestLocationUpdates();
                    }
                    provider.updateServiceState();
                }
                if (intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
                    Log.i(TAG, "onReceive: KEY_LOCATION_CHANGED");
                    // The extra must hold a Location; a null value would throw in the log line
                    // below.
                    final Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
                    final RealLocationProvider provider = (RealLocationProvider) listener;
                    Debugger.s("AOSPL", "onLocationChanged: " + location.getLatitude() + " x "
                            + location.getLongitude() + ": " + location.getAccuracy());
                    // The change timer is stopped first and handleLocation restarts it after the
                    // fix is used, so the next interval counts from this fix.
                    provider.onLocationReceived();
                    provider.handleLocation(location);
                }
            } else if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                Log.i(TAG, "onReceive: KEY_PROVIDER_ENABLED");
                // The provider name is only logged; no provider state changes here.
                final String pro = intent.hasExtra(LocationUpdatesBroadcastReceiver.EXTRA_PROVIDER_NAME)
                        ? intent.getStringExtra(LocationUpdatesBroadcastReceiver.EXTRA_PROVIDER_NAME) : null;
                Debugger.i("AOSPL", "onProvidersChanged: " + pro);
            }
        }
    }
}
