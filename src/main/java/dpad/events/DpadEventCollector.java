/*
 * Routes values from several flows into calls on one DpadPttActivity2, with mode choosing which
 * flow an instance serves and how each value is read. emit switches on mode and casts the value.
 * Depending on the case it logs under the DPTT tag, shows a snackbar, resets screen state, starts
 * a permission check, posts a focus request through DpadRunnable or signs the user out. Every
 * branch returns UnitValue.INSTANCE, and no branch suspends, so the continuation is never used.
 */
package dpad.events;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import app.snackbar.Snackbar;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.domain.OnlineState;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.settings.SettingsFragmentEvents;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;
import app.events2.ConnectedToServer;
import app.events2.FeatureSupportedEvent;
import app.events2.InvalidChannelSelection;
import app.events2.SetConfig;
import app.flow.FlowCollector;
import keyevent.KeyEventData;
import screenstate.Screen;
import app.shape.AppHelper;
import app.state.CheckPermissionsWithRescan;
import app.state.CoreStateAccessor;
import app.kotlin.UnitValue;
import app.util.ListMapUtil;

/**
 * One collector for seven flows. mode fixes the cast: 0 OnlineState, 1 Boolean, 2 ESChatEvent, 3
 * InvalidChannelSelection, 4 SettingsFragmentEvents.Event, 5 KeyEventData, any other UnitValue.
 * Attaching an instance to the wrong flow throws ClassCastException.
 */
public final class DpadEventCollector implements FlowCollector {
    /**
     * Fixed at construction; it selects the branch of emit and the cast applied to each value.
     */
    public final int mode;
    /**
     * Target of every action; emit reads and writes its state directly, such as
     * messageScreenState.
     */
    public final DpadPttActivity2 activity;

    public DpadEventCollector(DpadPttActivity2 dpadPttActivity2, int i) {
        this.mode = i;
        this.activity = dpadPttActivity2;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                OnlineState onlineState = (OnlineState) obj;
                Debugger.i("DPTT", "collectOffLineState onLineState=" + onlineState.name());
                // Only the first two constants act. Ordinal 0 shows the offline snackbar with the
                // current core state and false, and ordinal 1 shows it with 11 and true. Any other
                // ordinal is only logged.
                int ordinal = onlineState.ordinal();
                DpadPttActivity2 dpadPttActivity2 = activity;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        dpadPttActivity2.showNetworkOfflineSnackBar(11, true);
                    }
                } else {
                    // The returned use case is discarded; the state passed on is read statically
                    // from CoreStateAccessor.
                    dpadPttActivity2.getCommonUseCase();
                    dpadPttActivity2.showNetworkOfflineSnackBar(CoreStateAccessor.getCoreState(-1), false);
                }
                return UnitValue.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ListMapUtil.logWithFlag("collectPendingIntentFlow reset=", booleanValue, "DPTT");
                // Only a true value resets; false leaves any current message screen state in
                // place.
                if (booleanValue) {
                    DpadPttActivity2 dpadPttActivity22 = activity;
                    dpadPttActivity22.messageScreenState = new Screen(false, null);
                }
                return UnitValue.INSTANCE;
            case 2:
                ESChatEvent eSChatEvent = (ESChatEvent) obj;
                // Only three kinds of chat event act; any other ESChatEvent falls through to the
                // return untouched.
                boolean z = eSChatEvent instanceof SetConfig;
                DpadPttActivity2 dpadPttActivity23 = activity;
                if (z) {
                    dpadPttActivity23.getPermissionQueueUseCase();
                    Context baseContext = dpadPttActivity23.getBaseContext();
                    // SetConfig starts a permission check with rescan on the base context. The
                    // check runs in the activity's lifecycle scope, so it is tied to the
                    // activity's lifecycle.
                    PermissionQueueUseCase.handleInput(new CheckPermissionsWithRescan(baseContext, null, 6),
                            LifecycleOwnerKt.getLifecycleScope(dpadPttActivity23));
                } else if (eSChatEvent instanceof FeatureSupportedEvent) {
                    dpadPttActivity23.onFeatureSupported(((FeatureSupportedEvent) eSChatEvent).feature);
                } else if (eSChatEvent instanceof ConnectedToServer) {
                    dpadPttActivity23.onConnectionChanged(((ConnectedToServer) eSChatEvent).connected);
                }
                return UnitValue.INSTANCE;
            case 3:
                InvalidChannelSelection invalidChannelSelection = (InvalidChannelSelection) obj;
                DpadPttActivity2 dpadPttActivity24 = activity;
                dpadPttActivity24.getCommonUseCase();
                // The snackbar appears only while the core is active; otherwise the invalid
                // selection is dropped silently. The channel number is boxed as the format
                // argument of the string resource.
                if (CoreStateAccessor.isCoreActive()) {
                    String string = dpadPttActivity24.getString(R.string.invalid_channel_selection,
                            new Integer(invalidChannelSelection.channel));
                    com.google.gson.internal.bind.a_2.j("getString(R.string.inval\u2026el_selection, it.channel)", string);
                    AppHelper.showSnackBar(dpadPttActivity24, string, Snackbar.LENGTH_LONG, 28);
                }
                return UnitValue.INSTANCE;
            case 4:
                // Only GroupSettingNavigation acts. The focus request is posted 100 ms later on
                // the main handler, and DpadRunnable with mode 1 takes its non-zero branch, which
                // requests focus on the nav host.
                if (((SettingsFragmentEvents.Event) obj) == SettingsFragmentEvents.Event.GroupSettingNavigation) {
                    DpadPttActivity2 dpadPttActivity25 = activity;
                    dpadPttActivity25.getMainHandler().postDelayed(new DpadRunnable(dpadPttActivity25, 1), 100L);
                }
                return UnitValue.INSTANCE;
            case 5:
                KeyEventData keyEventData = (KeyEventData) obj;
                Debugger.i("DPTT", "processKeyCode keyCode=" + keyEventData.keyCode);
                DpadPttActivity2 dpadPttActivity26 = activity;
                // Both conditions must hold: the key must be the device's sign-out key, and the
                // SIGN_OUT dialog must be showing. A matching key with no such dialog does
                // nothing.
                if (keyEventData.keyCode == dpadPttActivity26.getDpadDevice().getSignOutKeyCode() && dpadPttActivity26.getDialogFactory().isDialogShowing("SIGN_OUT")) {
                    Debugger.i("DPTT", "kyocera e3481 signOut");
                    dpadPttActivity26.signOutUser(true);
                }
                return UnitValue.INSTANCE;
            default:
                // The UnitValue carries nothing and acts only as a trigger; the cast still fails
                // for any other type.
                UnitValue unitValue = (UnitValue) obj;
                DpadPttActivity2 dpadPttActivity27 = activity;
                dpadPttActivity27.getCommonUseCase();
                // Core activity and the two activity flags are only logged; showMainScreen runs in
                // every case.
                boolean isCoreActive = CoreStateAccessor.isCoreActive();
                String str = "showMainEventFlow: permissionScreenDismissed=" + dpadPttActivity27.shouldShowScreen()
                        + " permissionScreenPending=" + dpadPttActivity27.isStartupComplete();
                StringBuilder sb = new StringBuilder(str);
                sb.append(" registered=");
                sb.append(isCoreActive);
                Debugger.i("DPTT", sb.toString());
                dpadPttActivity27.showMainScreen();
                return UnitValue.INSTANCE;
        }
    }
}
