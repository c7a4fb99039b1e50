package app.security;

import app.di.inject.Dependency;
import app.state.ListenerRegistry;

/** The component's provider of the listener registry, which takes no inputs. */
public final class SecurityProviders {
    public static final Dependency<ListenerRegistry> TLS = ListenerRegistry::new;
}
