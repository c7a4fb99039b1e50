/*
 * Empty abstract base type with no fields or methods, so it adds no behaviour to subclasses.
 */
package app.injection;

public abstract class InjectorBase7 {
}
