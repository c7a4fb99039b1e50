package app.injection;

/**
 * Empty abstract type. MultiFragmentInjector has a constructor that takes it; callers cast null to
 * it only to select that overload.
 */
public abstract class DpadInjectorSelector {
}
