package kb;

/**
 * Injects the members of one instance (the dependency-injection library's AndroidInjector under its
 * renamed name): a(instance) sets the instance's injected fields.
 */
public interface b_2<T> {
    void a(T instance);
}
