/*
 * Holds a fixed reference to a ServiceStateManager and does nothing else.
 */
package com.milalia.eptt.android.service;

public final class ServiceHolderWrapper {
    public final ServiceStateManager holder;

    public ServiceHolderWrapper(final ServiceStateManager holder) {
        this.holder = holder;
    }

}
