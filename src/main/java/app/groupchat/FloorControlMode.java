/*
 * Shared mode state whose toString returns FloorControlMode.
 */
package app.groupchat;

public final class FloorControlMode extends ModeState {
  public static final FloorControlMode INSTANCE = new FloorControlMode();

  public FloorControlMode() {
    super("FloorControlMode");
  }
}
