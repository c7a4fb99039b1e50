/*
 * Declares an empty abstract type with no fields or methods of its own.
 */
package app.injection;

public abstract class InjectorBase13 {
}
