package app.googlemap.state2;

import app.injection.TimeoutAction;

public final class MapUpdateTrigger {

    public final TimeoutAction handler;

    public BleSubscriptionHandler callback;

    public MapUpdateTrigger() {
        // The handler is bound to this trigger at construction and is never replaced.
        this.handler = new TimeoutAction(3, this);
    }
}
