package com.bumptech.glide.manager;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.service.AbstractServiceComponent;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;

import java.util.HashMap;

/**
 * The map's pin ager. While aging is on (b), each pin that gets a location has an expiry task (in
 * c, by user id) on the service's scheduler that clears the location when no newer one comes in;
 * d is the MapUseCase whose pins it ages. Made with a kind (a), it is instead the headset button's
 * release timer holder, d its state machine (ExpiryTimer kind 1).
 */
public final class r_2 {
    public int a;
    public boolean b;
    public final HashMap<Integer, AbstractServiceComponent> c = new HashMap<>();
    public final Object d;

    public r_2(Object mapUseCase) {
        this.d = mapUseCase;
    }

    public r_2(Object owner, int kind) {
        this.a = kind;
        this.d = owner;
    }

    public boolean getAgingEnabled() {
        return b;
    }

    public void setAgingEnabled(boolean enabled) {
        b = enabled;
    }

    /** Cancels every pending expiry task (when the service is reachable) and forgets them all. */
    public void reset() {
        LocalBinder binder = ChatServiceConnection.serviceCore;
        PttService service = ChatServiceConnection.bound && binder != null ? binder.service.coreManager : null;
        if (service != null) {
            for (AbstractServiceComponent task : c.values()) {
                service.scheduler.cancel(task);
            }
        }
        c.clear();
    }
}
