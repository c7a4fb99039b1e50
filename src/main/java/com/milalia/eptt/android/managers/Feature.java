package com.milalia.eptt.android.managers;

/**
 * The features whose support FeatureManagerListener checks: messaging (the Messages tab) and the
 * map. A MAP sent on its feature channel makes the activity drop a cached map screen the
 * configuration no longer allows.
 */
public enum Feature {
    MESSAGING,
    MAP
}
