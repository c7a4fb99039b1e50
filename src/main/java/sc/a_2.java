package sc;

/**
 * A source of instances: javax.inject's Provider under the name the app's providers use.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
