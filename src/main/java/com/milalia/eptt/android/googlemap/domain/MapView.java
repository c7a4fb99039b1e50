/*
 * Holds a map camera position (latitude, longitude, zoom), a clustering zoom fraction, a display
 * mode and on/off detail flags, with equals, hashCode and toString built from all six fields.
 */
package com.milalia.eptt.android.googlemap.domain;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import androidx.annotation.Keep;
import kotlin.collections.MapsKt;

public final class MapView {
    public double lat;

    public double lng;

    /** Zoom level. */
    public float zoom;

    public float clusteringZoomPercentage;

    /** Active map mode. */
    public MapView.Mode mode;

    /** Map detail state. */
    public final Map details;

    /**
     * Defaults: position 0,0, zoom 16, clustering 0.8, STANDARD mode, and TRAFFIC and THREE_D both
     * off; the linked map keeps that order in toString.
     */
    public MapView() {
        MapView.Mode mode = MapView.Mode.STANDARD;
        Pair[] pairArr = {new Pair(MapView.Details.TRAFFIC, Boolean.FALSE), new Pair(MapView.Details.THREE_D, Boolean.FALSE)};
        LinkedHashMap detailsMap = MapsKt.linkedMapOf(pairArr);
        this.lat = 0.0d;
        this.lng = 0.0d;
        this.zoom = 16.0f;
        this.clusteringZoomPercentage = 0.8f;
        this.mode = mode;
        this.details = detailsMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapView)) {
            return false;
        }
        MapView mapView = (MapView) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with Double.hashCode.
        if (Double.compare(this.lat, mapView.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, mapView.lng) != 0) {
            return false;
        }
        if (Float.compare(this.zoom, mapView.zoom) != 0) {
            return false;
        }
        if (Float.compare(this.clusteringZoomPercentage, mapView.clusteringZoomPercentage) != 0) {
            return false;
        }
        if (this.mode != mapView.mode) {
            return false;
        }
        if (!Objects.equals(this.details, mapView.details)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.lat) * 31;
        result = (Double.hashCode(this.lng) + result) * 31;
        result = (Float.hashCode(this.zoom) + result) * 31;
        result = (Float.hashCode(this.clusteringZoomPercentage) + result) * 31;
        // mode must be non-null here, or hashCode throws a NullPointerException even though equals
        // accepts null modes.
        result = (this.mode.hashCode() + result) * 31;
        return this.details.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MapView(lat=" + this.lat + ", lng=" + this.lng + ", zoom=" + this.zoom + ", clusteringZoomPercentage=" + this.clusteringZoomPercentage + ", mode=" + this.mode + ", details=" + this.details + ")";
    }

    @Keep
    public enum Mode {
        NONE,
        STANDARD,
        SATELLITE,
        TERRAIN
    }

    @Keep
    public enum Details {
        TRAFFIC,
        THREE_D
    }
}
