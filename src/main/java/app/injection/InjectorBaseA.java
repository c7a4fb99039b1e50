/*
 * Abstract class with no members at all, so it can be used only as a supertype.
 */
package app.injection;

public abstract class InjectorBaseA {
}
