/*
 * Applies call events from a flow to an AutoCallTesterViewModel, with mode choosing how each value
 * is read. Mode 0 reads call manager events: a pending new call becomes autoCallService, and a
 * non-null tester state is posted to autoCallStateLive. Any other mode reads call events and
 * clears autoCallService when a call ends.
 */
package app.groupchat;

import app.events2.AutomatedCallTesterStateChange;
import app.events2.CallEnded;
import app.events2.NewCall;
import app.kotlin.UnitValue;

import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.viewmodel.AutoCallTesterViewModel;
import com.milalia.eptt.core.common.AutoCallState;

import kotlin.coroutines.Continuation;
import flow.FlowCollector;

public final class CallStateCollector implements FlowCollector {
    public final int mode;
    public final AutoCallTesterViewModel viewModel;

    public CallStateCollector(AutoCallTesterViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        // Each value is cast to the event type for this mode, so a value of the other type fails
        // with ClassCastException.
        switch (mode) {
            case 0:
                CallManagerEvent event = (CallManagerEvent)o;
                if (event instanceof NewCall) {
                    // A new call that is not pending leaves autoCallService unchanged.
                    if (((NewCall)event).call.isPending()) {
                        viewModel.autoCallService = ((NewCall) event).call;
                    }
                }
                else if (event instanceof AutomatedCallTesterStateChange) {
                    AutoCallState state = ((AutomatedCallTesterStateChange)event).state;
                    if (state != null) {
                        // postValue lets emit run off the main thread; a null state posts nothing.
                        viewModel.autoCallStateLive.postValue(state);
                    }
                }
                break;
            default:
                CallEvent event1 = (CallEvent) o;
                if (event1 instanceof CallEnded) {
                    viewModel.autoCallService = null;
                }
                break;
        }
        // Every branch returns UnitValue.INSTANCE, so the collector never suspends.
        return UnitValue.INSTANCE;

    }
}
