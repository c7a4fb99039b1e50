/*
 * Caller-side binder proxy for the bitmap descriptor factory interface; it hands the remote
 * IBinder and the interface descriptor to BinderProxy.
 */
package maps.delegate;

import android.os.IBinder;

import app.binder.BinderProxy;

public final class BitmapDescriptorFactoryProxy extends BinderProxy
        implements BitmapDescriptorFactoryDelegate {

    public BitmapDescriptorFactoryProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 3);
    }
}
