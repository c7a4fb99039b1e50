package app.provider;

/**
 * A source of instances: javax.inject's Provider under the name the switching providers of the
 * tab subcomponents implement.
 */
public interface SwitchingProvider<T> extends javax.inject.Provider<T> {
}
