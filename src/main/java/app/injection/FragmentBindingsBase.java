/*
 * Empty abstract class with no fields or methods; it cannot be instantiated itself.
 */
package app.injection;

public abstract class FragmentBindingsBase {
}
