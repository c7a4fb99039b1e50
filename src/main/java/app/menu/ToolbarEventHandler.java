/*
 * Collects values from emitted app and SDK events and acts on the toolbar controller. The kind
 * given at construction picks which event type each instance expects. Kind 0 handles screen
 * actions, kind 1 handles configuration updates, kind 2 handles call-manager events, and any other
 * kind handles call events. Each branch casts the value to its expected type and returns the same
 * result after acting.
 */
package app.menu;

import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.service.EmergencyCall;

import app.events2.AdhocCallCanceled;
import app.events2.CallEnded;
import app.events2.GroupCallCanceled;
import app.events2.NewCall;
import app.events2.SetConfig;

import app.state.CallManager;

/**
 * Receives various app/SDK events and delegates to correct action.
 */
public final class ToolbarEventHandler implements pd.d_2 {

    /**
     * Fixed per instance; it decides which cast and branch emit uses, so each value sent to this
     * instance must match the type for its kind.
     */
    public final int kind;
    public final ESChatToolbarController toolbar;

    public ToolbarEventHandler(ESChatToolbarController toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public Object emit(Object value, xc.c_2 continuation) {
        // A value of the wrong type for this kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                var action = (ScreenAction) value;
                if (action == ScreenAction.ShowCallScreen) {
                    ESChatToolbarController toolbar = this.toolbar;

                    // The feature flag is read twice, once here and once to pick the screen below,
                    // so both reads should agree.
                    toolbar.isSetUp = toolbar.commonUseCase.isFeature23Enabled();

                    // Example: with the feature enabled, navigation goes to ChannelList and
                    // isSetUp becomes true. With it disabled, navigation goes to CallDetail and
                    // isSetUp becomes false.
                    ESChatScreen screen = toolbar.commonUseCase.isFeature23Enabled()
                            ? ESChatScreen.ChannelList
                            : ESChatScreen.CallDetail;
                    toolbar.navigation.navigateTo(screen);
                } else if (action == ScreenAction.AcknowledgeEmergency) {

                    ChannelListUseCase useCase = this.toolbar.channelListUseCase;

                    // First call with an emergency that has not been acknowledged yet
                    EmergencyCall[] calls = CallManager.getCalls();
                    // Stays null when getCalls returns null or when no call is an unacknowledged
                    // emergency. In that case nothing is acknowledged or notified.
                    EmergencyCall max = null;
                    if (calls != null) {
                        for (EmergencyCall call : calls) {
                            if (call.isEmergency() && !call.isAcked()) {
                                max = call;
                                break;
                            }
                        }
                    }
                    if (max != null) {
                        max.ackEmergency();
                    }
                    // Runs after ackEmergency, so the channel is notified about a call that is
                    // already marked acknowledged.
                    if (max != null) {
                        useCase.notifyChannelForCall(max);
                    }
                }
                return vc.c_2.a;
            case 1:
                var config = (SetConfig) value;
                // Refresh the service state menus while the drawer is open.
                if (this.toolbar.isDrawerOpen()) {
                    this.toolbar.eschatServiceStateMenus.setupMenuItems(config.configuration);
                }
                return vc.c_2.a;
            case 2:
                var event = (CallManagerEvent) value;
                // Only these three event types open the drawer; any other call-manager event is
                // ignored.
                if ((event instanceof NewCall) || (event instanceof AdhocCallCanceled) || (event instanceof GroupCallCanceled)) {
                    this.toolbar.openDrawer("new/canceled call", false);
                }
                return vc.c_2.a;
            default:
                // Any kind outside 0 to 2 lands here. Only CallEnded opens the drawer, and other
                // call events are ignored.
                if (((CallEvent) value) instanceof CallEnded) {
                    this.toolbar.openDrawer("call ended/dropped", false);
                }
                return vc.c_2.a;
        }
    }
}
