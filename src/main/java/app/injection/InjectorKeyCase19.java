package app.injection;

/**
 * Empty abstract type. LeadingInjectorProvider casts null to it only to select a constructor
 * overload.
 */
public abstract class InjectorKeyCase19 {
}
