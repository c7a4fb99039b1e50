/*
 * Holds one PttActivity2 reference, set in the constructor and never reassigned.
 */
package app.injection;

public final class ContextHolder {
  public final com.milalia.eptt.android.PttActivity2 context;

  public ContextHolder(com.milalia.eptt.android.PttActivity2 context) {
    this.context = context;
  }
}
