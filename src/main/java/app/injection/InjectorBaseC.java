/*
 * Empty abstract class with no fields, constructors or methods beyond the implicit default
 * constructor.
 */
package app.injection;

public abstract class InjectorBaseC {
}
