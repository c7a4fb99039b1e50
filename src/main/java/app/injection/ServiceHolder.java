/*
 * Holds the PttActivity2 passed to the constructor in the final field app.
 */
package app.injection;

import com.milalia.eptt.android.PttActivity2;

public final class ServiceHolder {
    public final PttActivity2 app;

    public ServiceHolder(PttActivity2 pttActivity2) {
        this.app = pttActivity2;
    }
}
