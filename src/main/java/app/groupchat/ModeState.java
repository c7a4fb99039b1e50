/*
 * Base for named modes; toString returns the name given at construction.
 */
package app.groupchat;

public abstract class ModeState {
  public ModeState(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return name;
  }

  public final String name;
}
