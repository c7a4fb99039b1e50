/*
 * Dependency that hands back the one object it was built with, the same reference on every get.
 */
package app.di.providers;

import app.di.inject.Dependency;

public final class InstanceProvider implements Dependency {

    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }
}
