/*
 * Empty abstract base type with no members, so it cannot be instantiated directly.
 */
package app.injection;

public abstract class AbstractFactoryBase {
}
