/*
 * A subclass of o_2 built with the fixed argument 23.
 */
package support.session;

import android.support.v4.media.o_2;

public final class SessionCallbackStub extends o_2 {
    public SessionCallbackStub() {
        super(23);
    }
}
