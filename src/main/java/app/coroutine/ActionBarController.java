package app.coroutine;

import app.di.inject.Dependency;
import app.googlemap.state2.LocationState;
import app.state.IdleStateHolder;
import util.state.SequenceState;

/** Providers with no inputs that the component scopes: list focus sequence, location state, idle state; also the base of the call widget's tx targets (CallItem, ChannelItem). */
public class ActionBarController {
    public static final Dependency<SequenceState> PTT_RECORD = SequenceState::new;
    public static final Dependency<LocationState> IMAGE_LOADER = LocationState::new;
    public static final Dependency<IdleStateHolder> BITMAP_POOL = IdleStateHolder::new;

    /** The object's identity hash in hex, as debug strings show it (OpDescriptor's toString). */
    public static String hexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
