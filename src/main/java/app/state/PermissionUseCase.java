package app.state;

import app.permission.PermissionController;
import app.permission.PermissionReceivers;

import com.google.gson.internal.bind.a_2;

public final class PermissionUseCase {
    public final PermissionController factory;
    public final PermissionReceivers receivers;

    /**
     * Only stores the two collaborators; the field named factory holds the PermissionController.
     */
    public PermissionUseCase(final PermissionController permissionFactory,
                      final PermissionReceivers permissionReceivers) {
        a_2.k("permissionFactory", permissionFactory);
        a_2.k("permissionReceivers", permissionReceivers);
        this.factory = permissionFactory;
        this.receivers = permissionReceivers;
    }
}
