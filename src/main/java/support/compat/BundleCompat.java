/*
 * Stores a binder in a bundle under a key after handing the bundle and the key, each with its
 * name, to a_2.k.
 */
package support.compat;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleCompat {
    public static final void putBinder(Bundle bundle, String key, IBinder iBinder) {
        com.google.gson.internal.bind.a_2.k("bundle", bundle);
        com.google.gson.internal.bind.a_2.k("key", key);
        bundle.putBinder(key, iBinder);
    }
}
