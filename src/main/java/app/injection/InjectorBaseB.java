/*
 * Declares nothing beyond an abstract type, so it cannot be instantiated directly and adds no
 * behavior to subclasses.
 */
package app.injection;

public abstract class InjectorBaseB {
}
