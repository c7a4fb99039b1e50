package provider;

/**
 * A source of instances: javax.inject's Provider under one of the names the app's factories use.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
