/*
 * Holds class-to-provider bindings in the base state's instance map and always reports itself
 * offline. Three constructors set up the base state from a connection state, from 0, or from a
 * variant-dependent wrapped object.
 */
package app.di.providers;

import java.util.LinkedHashMap;

import app.connection.ConnectionState;

import javax.inject.Provider;

import state.BaseState;

import status.OnlineStatus;

public final class ProviderMapHolder extends BaseState {

    public ProviderMapHolder(ConnectionState connectionState) {
        super(connectionState);
    }

    public void put(Class c, Provider provider) {
        // Expects the base instance to be a LinkedHashMap; any other type fails here with
        // ClassCastException. Insertion order is kept, and a repeated class replaces its earlier
        // provider.
        LinkedHashMap providers = (LinkedHashMap) this.instance;
        if (provider == null) {
            throw new NullPointerException("provider");
        } else {
            providers.put(c, provider);
        }
    }

    @Override
    public OnlineStatus getOnlineStatus() {
        return OnlineStatus.OFFLINE;
    }

    public ProviderMapHolder() {
        super(0);
    }

    /**
     * Variant 1 passes 16 to the wrapped object; any other value passes 15.
     */
    public ProviderMapHolder(int variant) {
        super(6, new com.google.crypto.tink.shaded.protobuf.j_2(variant != 1 ? 15 : 16));
    }
}
