/*
 * Empty abstract base type with no members or behavior of its own.
 */
package app.injection;

public abstract class InjectorBase {
}
