/*
 * Callback contract for an event code with its source, and for a shown notice.
 */
package app.snackbar;

public abstract class SnackbarCallback2 {
	public abstract void onEvent(int event, Object source);

	public abstract void onShown(Object source);
}
