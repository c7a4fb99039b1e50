/*
 * Holds one Android Service reference in an immutable field so it can be passed around as a single
 * value.
 */
package app.holder;

import android.app.Service;

public final class ServiceHolder {

    public final Service source;

    public ServiceHolder(Service source) {
        this.source = source;
    }
}
