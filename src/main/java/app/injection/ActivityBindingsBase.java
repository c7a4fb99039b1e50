/*
 * Empty abstract class: it declares no fields or methods and cannot be instantiated itself.
 */
package app.injection;

public abstract class ActivityBindingsBase {
}
