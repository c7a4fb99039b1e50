/*
 * Maps values from one flow to wake lock actions. The id fixed at construction picks which kind of
 * value emit reacts to. Every value completes with the shared unit value, whether or not it
 * triggered an action.
 */
package app.state;

import com.milalia.eptt.android.domain.WakeLockUseCase;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import kotlin.coroutines.Continuation;
import app.events2.FloorDeny;
import app.events2.FloorGrant;
import app.events2.FloorRevokeEvent;
import app.events2.FloorTakenEvent;
import app.events2.NewCall;
import app.flow.FlowCollector;
import app.kotlin.UnitValue;

/** Collects call manager events (id 0) or call events (other ids) for the wake lock use case. */
public final class CallEventCollector implements FlowCollector {
    public final int id;
    public final WakeLockUseCase useCase;

    public CallEventCollector(WakeLockUseCase useCase, int id) {
        this.id = id;
        this.useCase = useCase;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        WakeLockUseCase useCase = this.useCase;
        // With id 0, only a NewCall wakes the display and any other value is ignored.
        switch (this.id) {
            case 0:
                if (value instanceof NewCall) {
                    useCase.wakeDeviceDisplay();
                }
                return unit;
            default:
                // Every id other than 0 casts each value to CallEvent, so such a collector must be
                // attached only to a flow of call events or the cast throws.
                CallEvent event = (CallEvent) value;
                if (event instanceof FloorGrant || event instanceof FloorDeny
                        || event instanceof FloorRevokeEvent || event instanceof FloorTakenEvent) {
                    // For each of the four floor outcomes, reset runs before the display is woken.
                    useCase.reset();
                    useCase.wakeDeviceDisplay();
                }
                return unit;
        }
    }
}
