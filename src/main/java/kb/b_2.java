package kb;

import injector.Injector;

/**
 * Injects the members of one instance (the dependency-injection library's AndroidInjector under its
 * renamed name): a(instance) sets the instance's injected fields. An implementation writes either
 * a or injectMembers; each hands on to the other.
 */
public interface b_2<T> extends Injector {
    @SuppressWarnings("unchecked")
    default void a(T instance) {
        injectMembers(instance);
    }

    @SuppressWarnings("unchecked")
    @Override
    default void injectMembers(Object instance) {
        a((T) instance);
    }
}
