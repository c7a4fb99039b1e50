/*
 * Declares an abstract base class that has no members of its own.
 */
package app.injection;

public abstract class InjectorBase8 {}
