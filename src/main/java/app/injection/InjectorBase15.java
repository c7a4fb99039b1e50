/*
 * Abstract base class with only a public no-argument constructor and no members.
 */
package app.injection;

public abstract class InjectorBase15 {
  public InjectorBase15() {  }
}
