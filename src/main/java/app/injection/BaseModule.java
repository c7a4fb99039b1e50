/*
 * Empty abstract base type with no members, used only as a named supertype.
 */
package app.injection;

public abstract class BaseModule {
}
