/*
 * Declares an empty abstract class; subclasses inherit no members from it.
 */
package app.injection;

public abstract class AbstractHelper {
}
