package app.handlers;

import app.di.inject.Dependency;
import app.googlemap.state2.MapUpdateTrigger;

/** The component's provider of the map update trigger, which takes no inputs. */
public final class HandlerProviders {
    public static final Dependency<MapUpdateTrigger> PTT_HANDLER = MapUpdateTrigger::new;
}
