package app.injection;

/**
 * Empty abstract type. TrailingInjectorProvider casts null to it only to select a constructor
 * overload.
 */
public abstract class MultiFragmentKey11 {
}
