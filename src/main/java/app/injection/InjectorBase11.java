/*
 * Declares an empty abstract base with only a public no-argument constructor.
 */
package app.injection;

public abstract class InjectorBase11 {
    public InjectorBase11() {
    }
}
