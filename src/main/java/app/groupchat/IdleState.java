/*
 * Shared instance of the idle view state, holding no data.
 */
package app.groupchat;

public final class IdleState extends ViewState {
  public static final IdleState instance = new IdleState();
}
