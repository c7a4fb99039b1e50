/*
 * Empty abstract type that declares no members, so it cannot be instantiated directly.
 */
package app.injection;

public abstract class BinderBase {
}
