/*
 * Sends media-session calls to one of two backing objects, chosen by the mode value c. In mode 0,
 * d is used as an a0_2 and commands go through its k method. In any other mode, d is used as a
 * t_2. The o, p and q helpers all call k with zero for both int arguments and differ only in the
 * object and Bundle they pass.
 */
package android.support.v4.media.session;

import android.os.Binder;
import android.os.Bundle;
import android.view.KeyEvent;

public final class z_2 extends d_2 {
    /**
     * Mode fixed at construction. 0 selects the a0_2 path and every other value selects the t_2
     * path.
     */
    public final int c;
    public final s_2 d;

    public z_2(s_2 messageStore, int n) {
        this.c = n;
        this.d = messageStore;
    }

    @Override
    public final void b(b_2 appConstants) {
        switch (this.c) {
            default: {
                t_2 selectorEvent = (t_2)this.d;
                // When the t_2 flag e is set, the callback is not registered and the method
                // returns at once.
                if (selectorEvent.e) {
                    return;
                }
                // Binder.getCallingPid and getCallingUid read the identity of the process behind
                // the current Binder transaction, so the recorded caller is only meaningful when
                // this runs while handling an incoming call.
                int n = Binder.getCallingPid();
                int n2 = Binder.getCallingUid();
                s1.c_2 callInfo = new s1.c_2("android.media.session.MediaController", n, n2);
                // The callback is stored in t_2.f together with the caller record built just
                // above.
                selectorEvent.f.register(appConstants, callInfo);
                Object object = selectorEvent.c;
                synchronized (object) {
                    selectorEvent.getClass();
                    return;
                }
            }
            case 0: 
        }
        ((a0_2)this.d).getClass();
        Binder.getCallingPid();
        Binder.getCallingUid();
        ((a0_2)this.d).getClass();
        throw null;
    }

    public final void f() {
        switch (this.c) {
            default: {
                throw new AssertionError();
            }
            case 0: 
        }
        ((a0_2)this.d).getClass();
        throw null;
    }

    public final PlaybackStateCompat i() {
        switch (this.c) {
            default: {
                t_2 selectorEvent = (t_2)this.d;
                // Builds the returned state from t_2's field g, with null as the second argument.
                return n_2.A(selectorEvent.g, null);
            }
            case 0: 
        }
        ((a0_2)this.d).getClass();
        throw null;
    }

    @Override
    public final boolean l(KeyEvent keyEvent) {
        switch (this.c) {
            default: {
                throw new AssertionError();
            }
            case 0: 
        }
        // The key event goes out as message code 21, and the method reports it as handled whether
        // or not anything acts on it.
        this.p(21, keyEvent);
        return true;
    }

    public final void m() {
        switch (this.c) {
            default: {
                return;
            }
            case 0: 
        }
        ((a0_2)this.d).getClass();
        throw null;
    }

    public final ParcelableVolumeInfo n() {
        switch (this.c) {
            default: {
                throw new AssertionError();
            }
            case 0: 
        }
        ((a0_2)this.d).getClass();
        throw null;
    }

    /**
     * Same as p with no object, for commands that carry only a code.
     */
    public final void o(int n) {
        ((a0_2)this.d).k(n, 0, 0, null, null);
    }

    public final void p(int n, Object object) {
        a0_2 sessionHandler = (a0_2)this.d;
        sessionHandler.k(n, 0, 0, object, null);
    }

    public final void q(int n, Object object, Bundle bundle) {
        a0_2 sessionHandler = (a0_2)this.d;
        sessionHandler.k(n, 0, 0, object, bundle);
    }
}
