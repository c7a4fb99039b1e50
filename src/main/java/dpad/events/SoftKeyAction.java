package dpad.events;

import callback.ActionCallback;
import com.milalia.eptt.android.dpad.DpadSoftKey;
import app.kotlin.UnitValue;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;

/**
 * Collects DpadSoftKey values and runs the action for one key only.
 */
public final class SoftKeyAction implements FlowCollector {
    // 0 reacts to LEFT, any other value to RIGHT
    public final int kind;
    public final ActionCallback action;

    public SoftKeyAction(ActionCallback action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Kind 0 fires the action on LEFT and any other kind on RIGHT. Other keys are ignored, and the
     * result is always UnitValue.INSTANCE.
     */
    public final UnitValue handleSoftKey(DpadSoftKey softKey) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                if (softKey == DpadSoftKey.LEFT) {
                    action.invoke();
                }
                return unit;
            }    
        }
        if (softKey == DpadSoftKey.RIGHT) {
            action.invoke();
        }
        return unit;
    }

    @Override 
    public final Object emit(Object obj, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                handleSoftKey((DpadSoftKey)obj);
                return unit;
            }
            default: {
                handleSoftKey((DpadSoftKey)obj);
                return unit;
            }
        }
    }

}
