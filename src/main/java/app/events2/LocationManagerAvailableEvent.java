/*
 * ESChatEvent that carries a MediaSessionBinder in the field named locationManager. Equality, hash
 * and text rest on that one reference.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.service.MediaSessionBinder;

public final class LocationManagerAvailableEvent extends ESChatEvent {
    public final MediaSessionBinder locationManager;

    public LocationManagerAvailableEvent(MediaSessionBinder mediaSessionBinder) {
        super(null);
        // The binder is stored as given, without a_2.k.
        this.locationManager = mediaSessionBinder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LocationManagerAvailableEvent) && a_2.d(this.locationManager, ((LocationManagerAvailableEvent) obj).locationManager);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the binder's own hash, consistent with equals comparing only this field.
        return this.locationManager.hashCode();
    }

    @Override
    public final String toString() {
        // The field is printed under the label lm.
        StringBuilder sb = new StringBuilder("LocationManagerAvailable(lm=");
        sb.append(this.locationManager);
        sb.append(")");
        return sb.toString();
    }
}
