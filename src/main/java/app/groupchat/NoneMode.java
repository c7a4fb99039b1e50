/*
 * Shared mode state whose name, and so toString, is None.
 */
package app.groupchat;

public final class NoneMode extends ModeState {
  public static final NoneMode INSTANCE = new NoneMode();

  public NoneMode() {
    super("None");
  }
}
