/*
 * Declares an empty abstract type that can be subclassed but not instantiated directly.
 */
package app.injection;

public abstract class BaseComponent2
{
}
