package com.milalia.eptt.core.common;

/** The success part of a location web service reply. */
public class LocationManagerResponse {
    public NamedLocationInfo[] results;
}
