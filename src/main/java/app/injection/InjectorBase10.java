/*
 * An empty abstract class with no members, so it can serve only as a supertype.
 */
package app.injection;

public abstract class InjectorBase10 {}
