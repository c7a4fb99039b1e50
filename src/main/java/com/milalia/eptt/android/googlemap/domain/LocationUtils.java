/*
 * Converts core LocationInfo values into Android Location objects and into detached
 * NamedLocationInfo copies; both helpers return null for null input.
 */
package com.milalia.eptt.android.googlemap.domain;

import android.location.Location;

import util.AlertUtils;

import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.NamedLocationInfo;

import java.util.Arrays;

public abstract class LocationUtils {

    public static Location toAndroidLocation(LocationInfo location) {
        Location l = null;

        if (location != null) {
            String provider;
            if (location instanceof NamedLocationInfo) {
                NamedLocationInfo nlocation = (NamedLocationInfo) location;
                // The provider string records whose fix it is, as username:userId, so a named fix
                // for user 42 gives name:42, while other fixes use self.
                provider = nlocation.username + ":" + nlocation.userId;
            } else {
                provider = "self";
            }

            l = new Location(provider);

            AlertUtils.fillLocation(l, location);
            // The time is the moment of conversion, not the fix's own timestamp.
            l.setTime(System.currentTimeMillis());
        }

        return l;
    }

    public static NamedLocationInfo copyLocationInfo(LocationInfo location) {
        NamedLocationInfo copy = null;
        if (location != null) {
            copy = new NamedLocationInfo();
            if (location instanceof NamedLocationInfo) {
                copy.userId = ((NamedLocationInfo) location).userId;
                copy.username = ((NamedLocationInfo) location).username;
                copy.customer = ((NamedLocationInfo) location).customer;
                if (((NamedLocationInfo) location).gids != null) {
                    // The gids array is copied, so changes to the copy do not reach the source; a
                    // null array stays null.
                    copy.gids = Arrays.copyOf(((NamedLocationInfo) location).gids, ((NamedLocationInfo) location).gids.length);
                }
            }
            copy.valid = location.valid;
            copy.latitude = location.latitude;
            copy.longitude = location.longitude;
            copy.altitude = location.altitude;
            copy.heading = location.heading;
            copy.speed = location.speed;
            copy.valid = location.valid;
            copy.accuracy = location.accuracy;
            // Restamped with the current time in whole seconds, truncated to int: 5,250 ms gives
            // 5.
            copy.timestamp = (int) (System.currentTimeMillis() / 1000L);
        }

        return copy;
    }
}
