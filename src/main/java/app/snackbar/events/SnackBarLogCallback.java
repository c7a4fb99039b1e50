/*
 * Snackbar callback that writes Debugger info lines under SNBU when a snackbar is shown and when
 * an event reaches it, the message chosen by variant.
 */
package app.snackbar.events;

import app.snackbar.SnackbarCallback2;

import com.milalia.eptt.jcommon.Debugger;

public final class SnackBarLogCallback extends SnackbarCallback2 {

    // 0: emergency offline, 1: emergency retry, otherwise network offline
    public final int variant;

    public SnackBarLogCallback(final int variant) {
        this.variant = variant;
    }

    @Override
    public void onShown(final Object snackbar) {
        logShown();
    }

    @Override
    public void onEvent(final int event, final Object snackbar) {
        // Every event code is logged as a dismissal; the event value is not read.
        logDismissed();
    }

    public void logDismissed() {
        // Only 0 and 1 have their own messages; any other value, such as 2 or -1, falls to the
        // network-offline text.
        switch (variant) {
            case 0:
                Debugger.i("SNBU", "showEmergencyOffLineSnackBar onDismissed");
                break;
            case 1:
                Debugger.i("SNBU", "showEmergencyRetrySnackBar onDismissed");
                break;
            default:
                Debugger.i("SNBU", "networkOffline snackBar onDismissed");
                break;
        }
    }

    public void logShown() {
        // Same three-way choice as logDismissed, with onShown messages.
        switch (variant) {
            case 0:
                Debugger.i("SNBU", "showEmergencyOffLineSnackBar onShown");
                break;
            case 1:
                Debugger.i("SNBU", "showEmergencyRetrySnackBar onShown");
                break;
            default:
                Debugger.i("SNBU", "networkOffline snackBar onShown");
                break;
        }
    }
}
