/*
 * Abstract receiving-side binder base for the marker interface, plus the lookup that turns an
 * IBinder into a MarkerDelegate.
 */
package maps.delegate;

import android.os.IBinder;

import app.binder.BinderStub;

public abstract class MarkerDelegateStub extends BinderStub
        implements MarkerDelegate {

    /**
     * Null gives null. A same-process binder whose local interface is already a MarkerDelegate is
     * returned as is; any other binder is wrapped in a new proxy.
     */
    public static MarkerDelegate asInterface(
            IBinder obj) {
        if (obj == null) {
            return null;
        }
        var sameProcessDelegate = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return sameProcessDelegate instanceof MarkerDelegate m
                ? m
                : new MarkerDelegateProxy(obj);
    }

    protected MarkerDelegateStub() {
        super(null, 0);
    }
}
