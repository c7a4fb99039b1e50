package app.injection;

/**
 * Empty abstract type. MiddleInjectorProvider casts null to it only to select a constructor
 * overload.
 */
public abstract class FragmentScopeB {
}
