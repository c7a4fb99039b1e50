/*
 * Caller-side binder proxy for the marker interface; MarkerDelegateStub.asInterface creates one
 * when the binder is not local.
 */
package maps.delegate;

import android.os.IBinder;

import app.binder.BinderProxy;

public final class MarkerDelegateProxy extends BinderProxy implements MarkerDelegate {

    public MarkerDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 3);
    }
}
