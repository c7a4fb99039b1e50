/*
 * Empty abstract class with no fields or methods, usable only as a superclass.
 */
package app.injection;

public abstract class InjectorBase12 {}
