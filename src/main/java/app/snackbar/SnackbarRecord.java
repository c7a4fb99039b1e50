/*
 * Stores a snackbar's duration and paused flag, keeping its callback only through a weak reference
 * whose get() may return null.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
	public final WeakReference<SnackbarCallback> callbackRef;
	public int duration;
	public boolean paused;

	public SnackbarRecord(int duration, SnackbarCallback callback) {
		this.callbackRef = new WeakReference<>(callback);
		this.duration = duration;
	}
}
