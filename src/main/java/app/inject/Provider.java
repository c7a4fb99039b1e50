package app.inject;

/**
 * A source of instances: javax.inject's Provider under the name the app's factories use.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
