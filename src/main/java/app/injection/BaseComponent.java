/*
 * Declares an empty abstract class with no declared members.
 */
package app.injection;

public abstract class BaseComponent {
}
