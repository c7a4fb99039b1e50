package app.state;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionController;
import app.permission.PermissionReceivers;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.permissions.PermissionStateEnum;

import java.util.List;

import app.injection.ChatServiceConnection;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PermissionUseCase {
    public final PermissionController factory;
    public final PermissionReceivers receivers;
    /** The screens the startup flow leads to, set by the main activity before start(). */
    private Function0<Unit> showMainScreen;
    private Function0<Unit> showPermissionScreen;
    private Function0<Unit> showSignedOutScreen;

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

    public final void setCallbacks(Function0<Unit> showMainScreen, Function0<Unit> showPermissionScreen,
                                   Function0<Unit> showSignedOutScreen) {
        this.showMainScreen = showMainScreen;
        this.showPermissionScreen = showPermissionScreen;
        this.showSignedOutScreen = showSignedOutScreen;
    }

    /** Shows the permission screen while a permission request is queued; false when none is. */
    public final boolean showPendingPermission() {
        if (showPermissionScreen == null || PermissionQueueUseCase.getCurrentRequest() == null) {
            return false;
        }
        showPermissionScreen.invoke();
        return true;
    }

    /**
     * Picks the first screen after the splash: a queued permission request shows the permission
     * screen. Once the service is bound, a registered core shows the main screen and a core
     * without configuration the signed-out screen; anything else waits for the init state.
     */
    public final void start() {
        boolean bound = ChatServiceConnection.bound && ChatServiceConnection.serviceCore != null
                && ChatServiceConnection.serviceCore.service.coreManager != null;
        Debugger.i("PUC", "start bound=" + bound);
        if (showPendingPermission()) {
            return;
        }
        if (bound && CoreStateAccessor.isRegistered()) {
            showMainScreen.invoke();
        } else if (bound && ChatServiceConnection.serviceCore.service.coreManager.getConfiguration() == null) {
            showSignedOutScreen.invoke();
        }
    }
}
