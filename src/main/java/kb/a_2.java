package kb;

import injector.FragmentInjectorFactory;
import injector.Injector;

/**
 * Creates the members injector for one instance (the dependency-injection library's
 * AndroidInjector.Factory under its renamed name); injectorFor, the readable name, hands on to a.
 */
public interface a_2<T> extends FragmentInjectorFactory {
    b_2<T> a(T instance);

    @SuppressWarnings("unchecked")
    @Override
    default Injector injectorFor(Object key) {
        return a((T) key);
    }
}
