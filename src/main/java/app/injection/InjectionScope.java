/*
 * Empty abstract class with no fields, methods or declared constructor.
 */
package app.injection;

public abstract class InjectionScope {
}
