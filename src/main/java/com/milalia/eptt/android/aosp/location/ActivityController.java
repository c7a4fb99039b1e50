package com.milalia.eptt.android.aosp.location;

/**
 * A marker with no members; LocationUpdatesBroadcastReceiver keeps the registered location provider
 * (a RealLocationProvider) under this type and hands it the location broadcasts.
 */
public interface ActivityController {}
