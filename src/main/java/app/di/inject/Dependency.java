package app.di.inject;

/**
 * A provider that is each of the provider types the graph factories take, so AppComponent2 can hand
 * any of its providers to any factory.
 */
public interface Dependency<T> extends sc.a_2<T>, app.inject.Provider<T>, inject.Provider<T>,
        inject.InstanceProvider<T>, di.Provider<T>, providers.InstanceProvider<T>,
        provision.InstanceProvider<T>, provider.InstanceProvider<T>, app.di.provider.Provider<T> {
}
