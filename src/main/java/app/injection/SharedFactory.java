package app.injection;

import app.di.inject.Dependency;

/**
 * A provider that takes no inputs and builds a new instance of its type on every get(); the
 * component shares one between the view models that take the same defaults.
 */
public interface SharedFactory<T> extends Dependency<T> {
}
