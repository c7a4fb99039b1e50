/*
 * Declares an abstract base type with no members of its own.
 */
package app.injection;

public abstract class BaseInjector {
}
