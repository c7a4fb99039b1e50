/*
 * View state that carries one enabled flag, fixed at construction.
 */
package app.groupchat;

public final class BooleanState extends ViewState {
  public final boolean enabled;

  public BooleanState(boolean enabled) {
    this.enabled = enabled;
  }
}
