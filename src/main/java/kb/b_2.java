package kb;

import injector.Injector;

/**
 * Injects the members of one instance (the dependency-injection library's AndroidInjector under its
 * renamed name): a(instance) sets the instance's injected fields. The members injectors write that
 * one method under one of six names - a, inject, injectFragment, bind, handle or injectMembers - so each
 * name hands on to the next and the chain reaches the one an implementation writes, whichever
 * name the dispatching injector calls.
 */
public interface b_2<T> extends Injector {
    default void a(T instance) {
        inject(instance);
    }

    default void inject(T instance) {
        injectFragment(instance);
    }

    default void injectFragment(T instance) {
        bind(instance);
    }

    default void bind(T instance) {
        handle(instance);
    }

    default void handle(T instance) {
        injectMembers(instance);
    }

    @SuppressWarnings("unchecked")
    @Override
    default void injectMembers(Object instance) {
        a((T) instance);
    }
}
