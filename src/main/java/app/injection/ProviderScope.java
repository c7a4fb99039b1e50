package app.injection;

/**
 * Empty abstract type. ObjectProvider casts null to it only to select a constructor overload.
 */
public abstract class ProviderScope {
}
