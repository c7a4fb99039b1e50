package injector;

import kb.b_2;

/**
 * Injects the members of one instance. It is the readable form of kb.b_2: a(instance), the name
 * the renamed callers use, hands on to inject.
 */
public interface AndroidInjector<T> extends b_2<T> {
    void inject(T instance);

    @Override
    default void a(T instance) {
        inject(instance);
    }
}
