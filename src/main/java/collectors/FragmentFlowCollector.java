package collectors;

import kotlin.coroutines.Continuation;
import app.flow.FlowCollector;
import keyevent.KeyEventData;
import app.kotlin.UnitValue;

import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.jcommon.Debugger;

/**
 * The keypad in-call screen's collector. Kind 0 takes the toolbar's screen actions, the two that
 * the screen offers: the call's conversation and ending the call. Any other kind takes the
 * device's key events: the centre key on the focused message button opens the conversation, as a
 * click does on a touch screen (where the screen sets a click listener instead).
 */
public final class FragmentFlowCollector implements FlowCollector {
    public final DpadInCallScreenFragment fragment;
    public final int kind;

    public FragmentFlowCollector(DpadInCallScreenFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        DpadInCallScreenFragment fragment = this.fragment;
        if (kind == 0) {
            ScreenAction action = (ScreenAction) obj;
            Debugger.i("DpadInCallSrn", "observeScreenAction screenAction=" + action);
            // The actions are picked from the drawer, which closes first.
            fragment.toolBarCtrl.openDrawer("", false);
            if (action == ScreenAction.InCallMessage) {
                fragment.navigateToCompose();
            } else if (action == ScreenAction.EndCall) {
                // 2 is the user's own end, as the touch screen's end-call item; the call-ended
                // state then closes this screen.
                fragment.getCallViewModel().endCall(2);
            }
        } else {
            KeyEventData keyEvent = (KeyEventData) obj;
            if (keyEvent.keyCode == fragment.dpadDevice.getCenterKeyCode()
                    && fragment.callViewBinding.imvInClassicCallMess.hasFocus()) {
                fragment.navigateToCompose();
            }
        }
        return UnitValue.INSTANCE;
    }
}
