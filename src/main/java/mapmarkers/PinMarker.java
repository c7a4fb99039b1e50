/*
 * Wraps one Google Maps Marker and keeps no state of its own beyond it, so any read returns what
 * the Maps marker holds and any write changes the drawn marker.
 */
package mapmarkers;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * The marker drawn for a map pin. It hands each call on to the Google Maps marker.
 */
public final class PinMarker {

    public final Marker marker;

    public PinMarker(Marker marker) {
        this.marker = marker;
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    public String getTitle() {
        return marker.getTitle();
    }

    public boolean isInfoWindowShown() {
        return marker.isInfoWindowShown();
    }

    public boolean isVisible() {
        return marker.isVisible();
    }

    public String getId() {
        return marker.getId();
    }

    public float getZIndex() {
        return marker.getZIndex();
    }

    public String getSnippet() {
        return marker.getSnippet();
    }

    public Object getTag() {
        return marker.getTag();
    }

    public void setVisible(boolean visible) {
        marker.setVisible(visible);
    }

    /**
     * The tag rides on the Maps marker itself, so whatever placed the pin can read it back through
     * getTag.
     */
    public void setTag(Object tag) {
        marker.setTag(tag);
    }

    public void setPosition(LatLng position) {
        marker.setPosition(position);
    }

    public void setIcon(BitmapDescriptor icon) {
        marker.setIcon(icon);
    }

    /**
     * Among overlapping markers, the one with the higher z-index is drawn on top.
     */
    public void setZIndex(float zIndex) {
        marker.setZIndex(zIndex);
    }

    /**
     * A flat marker lies against the map surface, so it turns and tilts with the map instead of
     * facing the camera.
     */
    public void setFlat(boolean flat) {
        marker.setFlat(flat);
    }

    public void remove() {
        marker.remove();
    }
}
