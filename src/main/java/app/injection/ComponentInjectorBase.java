/*
 * Empty abstract base class with no members or behavior of its own.
 */
package app.injection;

public abstract class ComponentInjectorBase {
}
