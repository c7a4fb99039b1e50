/*
 * A participant's pin on the map, holding its location in two forms, its selection and talking
 * state, and its rendered marker. Identity is the participant's userId alone: equals, hashCode and
 * compareTo all use it. Two pins for the same user therefore collide in maps and sets, and pins
 * sort by ascending userId. toLatLng reads androidLocation while hasValidLocation checks
 * locationInfo, so the two fields are checked separately. hidden and clusterable are always false,
 * since the only constructor fixes them.
 */
package com.milalia.eptt.android.googlemap.domain;

import android.location.Location;

import cluster.PinClusterItem;
import mapmarkers.PinMarker;

import com.google.android.gms.maps.model.LatLng;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Participant;

// Model class to keep track of rendered pins on the map
public final class MapPin implements PinClusterItem, Comparable<MapPin> {
    public Participant participant;
    public LocationInfo locationInfo;
    public Location androidLocation;
    public boolean selected;
    public final boolean hidden;
    public final boolean clusterable;
    public boolean talking;
    public PinMarker marker;

    public MapPin() {
        participant = new Participant();
        locationInfo = null;
        androidLocation = null;
        selected = false;
        hidden = false;
        clusterable = false;
        talking = false;
        marker = null;
    }

    // Latitude and longitude are Double.MAX_VALUE if we do not have a location at all
    public LatLng toLatLng() {
        LatLng ll;
        Location current = androidLocation;
        if (current != null) {
            ll = new LatLng(current.getLatitude(), current.getLongitude());
        } else {
            ll = new LatLng(Double.MAX_VALUE, Double.MAX_VALUE);
        }
        return ll;
    }

    public String getDisplayName() {
        return ParticipantNames.participantName(participant);
    }

    public Float getMarkerScale() {
        if (talking) {
            return 4f;
        } else {
            // Talking outranks emergency: a talking emergency user gets 4, a silent emergency user
            // 2, and anyone else 1.
            return participant.isEmergency ? 2f : 1f;
        }
    }

    @Override
    public int compareTo(MapPin other) {
        int tid = participant.userId;
        int oid = other.participant.userId;
        // Compared without subtraction, which could overflow: Integer.MIN_VALUE minus 1 would wrap
        // to a positive number and invert the order.
        return tid < oid ? -1 : (tid == oid ? 0 : 1);
    }

    public boolean hasValidLocation() {
        return locationInfo != null
                && (locationInfo.valid & LocationInfo.IS_VALID_LONGITUDE) == LocationInfo.IS_VALID_LONGITUDE
                && (locationInfo.valid & LocationInfo.IS_VALID_LATITUDE) == LocationInfo.IS_VALID_LATITUDE;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MapPin)) {
            return false;
        }

        // participant must be non-null on both pins.
        return participant.userId == ((MapPin)other).participant.userId;
    }

    @Override
    public int hashCode() {
        return participant.userId;
    }

    @Override
    public String toString() {
        return "MapPin(p=" + participant + ", locationInfo=" + locationInfo + ", androidLocation=" + androidLocation + ", selected=" + selected + ", hidden=" + hidden + ", clusterable=" + clusterable + ", talking=" + talking + ", marker=" + marker + ")";
    }
}
