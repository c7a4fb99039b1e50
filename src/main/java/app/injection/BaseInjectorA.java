/*
 * Abstract base type whose only member is a public no-argument constructor; it holds no state.
 */
package app.injection;

public abstract class BaseInjectorA {
  public BaseInjectorA() {
  }
}
