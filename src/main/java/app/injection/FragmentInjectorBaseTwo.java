/*
 * Declares a second empty abstract type, also without any fields or methods.
 */
package app.injection;

public abstract class FragmentInjectorBaseTwo {
}
