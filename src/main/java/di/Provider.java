package di;

/**
 * A source of instances: javax.inject's Provider under one of the names the app's factories use.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
