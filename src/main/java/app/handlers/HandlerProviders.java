package app.handlers;

import app.di.inject.Dependency;
import app.googlemap.state2.MapUpdateTrigger;
import app.state.FlagStates;

/** The component's providers of the map update trigger and of the screens' flag states, which take no inputs. */
public final class HandlerProviders {
    public static final Dependency<MapUpdateTrigger> PTT_HANDLER = MapUpdateTrigger::new;
    public static final Dependency<FlagStates> KEY_EVENTS = FlagStates::new;
}
