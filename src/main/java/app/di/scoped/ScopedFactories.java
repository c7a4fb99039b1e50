package app.di.scoped;

import app.config.DependencyProvider;
import app.di.inject.Dependency;
import app.di.providers.ScopedProvider;

/**
 * The component's scoped single-input providers: the DependencyProvider case that index picks,
 * built from source, wrapped so that every reader gets the one instance it builds first.
 */
public final class ScopedFactories {

    public static Dependency create(sc.a_2 source, int index) {
        return ScopedProvider.doubleCheck(new DependencyProvider(source, index));
    }
}
