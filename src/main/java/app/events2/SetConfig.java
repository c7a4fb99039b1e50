/*
 * Wraps a Configuration in a chat event. Equality, hashing and the string form use only that
 * configuration.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.core.common.Configuration;

public final class SetConfig extends ESChatEvent {
    public final Configuration configuration;

    public SetConfig(Configuration configuration) {
        super(null);
        this.configuration = configuration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetConfig)) return false;
        SetConfig other = (SetConfig) o;
        return com.google.gson.internal.bind.a_2.d(this.configuration, other.configuration);
    }

    @Override
    public final int hashCode() {
        // A null configuration hashes to 0, so an event without a configuration can still be
        // hashed.
        return this.configuration == null ? 0 : this.configuration.hashCode();
    }

    @Override
    public final String toString() {
        return "SetConfig(configuration=" + this.configuration + ")";
    }
}
