/*
 * Immutable value holding whether the delete and mark-as-read actions are shown; two instances are
 * equal exactly when both flags match.
 */
package app.dpad.messaging;

public final class MessListActionState {

  public final boolean showDelete;

  public final boolean showMarkAsRead;

  public MessListActionState(boolean showDelete, boolean showMarkAsRead) {
    this.showDelete = showDelete;
    this.showMarkAsRead = showMarkAsRead;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof MessListActionState))
      return false;
    MessListActionState messListActionState = (MessListActionState)other;
    return (this.showDelete != messListActionState.showDelete) ? false : ((this.showMarkAsRead != messListActionState.showMarkAsRead) ? false : true);
  }

  @Override
  public final int hashCode() {
    // Gives 0 to 32: both false is 0, only showMarkAsRead is 1, only showDelete is 31 and both
    // true is 32, so all four states hash apart.
    int result = (this.showDelete ? 1 : 0) * 31;
    return result + (this.showMarkAsRead ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "MessListActionState(showDelete=" + this.showDelete + ", showMarkAsRead=" + this.showMarkAsRead + ")";
  }
}
