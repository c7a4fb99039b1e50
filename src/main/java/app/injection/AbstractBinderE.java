/*
 * Abstract class with no members declared: no fields, constructors or methods.
 */
package app.injection;

public abstract class AbstractBinderE {
}
