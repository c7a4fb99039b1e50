/*
 * Pairs a TimeoutAction created with 3 and this trigger with a MapStateListener callback assigned
 * later.
 */
package app.googlemap.state2;

import app.injection.TimeoutAction;
import mapstate.MapStateListener;

public final class MapUpdateTrigger {

    public final TimeoutAction handler;

    public MapStateListener callback;

    public MapUpdateTrigger() {
        this.handler = new TimeoutAction(3, this);
    }
}
