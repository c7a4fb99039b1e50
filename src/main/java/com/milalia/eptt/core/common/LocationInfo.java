package com.milalia.eptt.core.common;

/**
 * A position report. Latitude and longitude are micro-degrees, speed is in quarter metres per
 * second, timestamp in epoch seconds; valid holds one IS_VALID_ bit for each field that is set.
 */
public class LocationInfo {
    public static final int IS_VALID_LONGITUDE = 1;
    public static final int IS_VALID_LATITUDE = 2;
    public static final int IS_VALID_ALTITUDE = 4;
    public static final int IS_VALID_HEADING = 8;
    public static final int IS_VALID_SPEED = 16;
    public static final int IS_VALID_ACCURACY = 32;

    public int valid = 0;
    public int latitude;
    public int longitude;
    public int altitude;
    public int heading;
    public int speed;
    public int accuracy;
    public int timestamp;

    /** valid,latitude,longitude,altitude,heading,speed,accuracy,timestamp */
    public String getCsvString() {
        return valid + "," + latitude + "," + longitude + "," + altitude + "," + heading + ","
                + speed + "," + accuracy + "," + timestamp;
    }

    @Override
    public String toString() {
        return getCsvString();
    }
}
