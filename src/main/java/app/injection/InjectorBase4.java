/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package app.injection;

public abstract class InjectorBase4 {
}
