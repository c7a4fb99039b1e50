package injector;

/**
 * Creates the members injector for one instance, chosen by the instance's class. kb.a_2 is one
 * under its renamed name.
 */
public interface FragmentInjectorFactory {
    Injector injectorFor(Object key);
}
