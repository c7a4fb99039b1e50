/*
 * Declares an abstract base type with no fields, methods or constructors of its own.
 */
package app.injection;

public abstract class InjectorBase14 {
}
