package kb;

/**
 * Creates the members injector for one instance (the dependency-injection library's
 * AndroidInjector.Factory under its renamed name).
 */
public interface a_2<T> {
    b_2<T> a(T instance);
}
