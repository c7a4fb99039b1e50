package app.state;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionController;
import app.permission.PermissionReceivers;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.permissions.PermissionStateEnum;

import java.util.List;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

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

    /**
     * The permission results the permission state machine reports, each paired with the fragment
     * on top of the controller's activity when it arrives (null when there is none).
     */
    public final Flow<Pair<PermissionResultState, Fragment>> getPermissionEvents() {
        return FlowKt.mapNotNull(PermissionStateEnum.Companion.getListenerEventFlow(), (event, continuation) -> {
            if (!(event instanceof PermissionResultState)) {
                return null;
            }
            Fragment top = null;
            Activity activity = factory.activity;
            if (activity instanceof FragmentActivity) {
                List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
                if (!fragments.isEmpty()) {
                    top = fragments.get(fragments.size() - 1);
                }
            }
            return new Pair<>((PermissionResultState) event, top);
        });
    }
}
