package app.logging;

import app.di.inject.Dependency;
import app.state.EventLoggerUseCase;
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener;
import intents.IntentProcessor;

/** Providers with no inputs that the component scopes: location events, intents and the event logger. */
public final class LoggingProviders {
    public static final Dependency<LocationManagerEventListener> LOGGER = LocationManagerEventListener::new;
    public static final Dependency<IntentProcessor> LOGGER_CONFIG = IntentProcessor::new;
    public static final Dependency<EventLoggerUseCase> PTT_LIMITER = EventLoggerUseCase::new;
}
