package injector;

/**
 * Sets the injected fields of one instance. Every members injector is one: kb.b_2 (and so
 * AndroidInjector) hands injectMembers on to its own method.
 */
public interface Injector {
    void injectMembers(Object instance);
}
