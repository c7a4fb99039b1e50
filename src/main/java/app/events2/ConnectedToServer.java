/*
 * General event telling listeners whether the server connection is up; equality and hashing depend
 * only on the connected flag.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

public final class ConnectedToServer extends ESChatEvent {

    public final boolean connected;

    public ConnectedToServer(boolean connected) {
        super(null);
        this.connected = connected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectedToServer)) return false;

        var otherObj = (ConnectedToServer) other;

        return connected == otherObj.connected;
    }

    @Override
    public int hashCode() {
        // Only two hash values occur here: 1 for connected and 0 for disconnected.
        return this.connected ? 1 : 0;
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("ConnectedToServer(connected="), this.connected, ')');
    }
}
