/*
 * Holds the state of one map: its view, pins keyed by participant userId, a group id and display
 * flags. Although pins is a concurrent map, multi-step changes such as copyPins, replacePins and
 * runLocked actions synchronize on the MapContext itself. Callers that take the same lock
 * therefore never see a half-replaced pin set. equals and hashCode cover every mutable field, so a
 * context's hash changes whenever its pins or flags do.
 */
package com.milalia.eptt.android.googlemap.domain;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.Participant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import java.util.concurrent.ConcurrentHashMap;

public final class MapContext {

    public final MapView view;
    public final ConcurrentHashMap<Integer, MapPin> pins;

    public int gid;
    public boolean listenOnly;
    public boolean canInitiate;
    public boolean displayedBefore;

    public MapContext() {
        this.view = new MapView();
        this.pins = new ConcurrentHashMap<>();
        this.gid = 0;
        this.listenOnly = false;
        // Initiating is allowed by default; the other flags start false and gid starts at 0.
        this.canInitiate = true;
        this.displayedBefore = false;
    }

    /**
     * A snapshot taken under the lock. Adding or removing entries in it leaves pins unchanged,
     * though the MapPin objects themselves are shared.
     */
    public synchronized ConcurrentHashMap<Integer, MapPin> copyPins() {
        return new ConcurrentHashMap<>(pins);
    }

    /**
     * Builds contact entries from the pins that GetGeoSelectionAction puts into map under
     * the lock; returns an empty list when it adds none.
     */
    public ArrayList<ContactList.Entry> getContacts() {
        ArrayList<ContactList.Entry> selected = new ArrayList<>(0);
        HashMap<Integer, MapPin> map = new HashMap<>(0);
        // Only the filling of map runs under the lock; the entries are built afterwards from this
        // private map.
        runLocked(new GetGeoSelectionAction(this, map));
        if (!map.isEmpty()) {
            // Iterates in HashMap order, so the returned list is sorted neither by userId nor by
            // selection order.
            for (Map.Entry<Integer, MapPin> mapPinEntry : map.entrySet()) {
                MapPin currentV = mapPinEntry.getValue();
                ContactList.Entry entry = new ContactList.Entry();
                Participant participant = currentV.participant;
                entry.id = participant.userId;
                entry.username = participant.name;
                entry.firstName = participant.firstName;
                entry.lastName = participant.lastName;
                selected.add(entry);
            }
        }
        return selected;
    }

    /**
     * The action runs while this monitor is held, and its return value is discarded.
     */
    public synchronized void runLocked(Function0 action) {
        action.invoke();
    }

    public void replacePins(ArrayList<MapPin> newList) {
        synchronized (this) {
            synchronized (this) {
                pins.clear();
            }
            if (newList != null) {
                for (MapPin pin: newList) {
                    // Keyed by userId, so of two pins for the same user the later one in newList
                    // wins; a null list just empties pins.
                    pins.put(pin.participant.userId, pin);
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MapContext)) return false;

        if (!Objects.equals(view, ((MapContext)other).view)) return false;
        if (!Objects.equals(pins, ((MapContext)other).pins)) return false;
        if (gid != ((MapContext)other).gid) return false;
        if (listenOnly != ((MapContext)other).listenOnly) return false;
        if (canInitiate != ((MapContext)other).canInitiate) return false;
        if (displayedBefore != ((MapContext)other).displayedBefore) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = view.hashCode();
        result = 31 * result + pins.hashCode();
        result = 31 * result + gid;
        result = 31 * result + (listenOnly ? 1 : 0);
        result = 31 * result + (canInitiate ? 1 : 0);
        result = 31 * result + (displayedBefore ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MapContext(view=").append(view).append(", pins=").append(pins);
        sb.append(", gid=").append(gid).append(", listenOnly=").append(listenOnly);
        sb.append(", canInitiate=").append(canInitiate);
        sb.append(", displayedBefore=").append(displayedBefore).append(')');

        return sb.toString();
    }
}
