/*
 * Snackbar callback that logs through Logger2, under the SNBU label, when a snackbar is shown and
 * when any event reaches it, each time with the constructor's tag.
 */
package app.snackbar.events;

import helpers.Logger2;

import app.snackbar.SnackbarCallback2;

public final class AmrSnackBarCallback extends SnackbarCallback2 {

    public final String tag;

    public AmrSnackBarCallback(final String tag) {
        this.tag = tag;
    }

    @Override
    public void onShown(final Object snackbar) {
        Logger2.appendAndLog(new StringBuilder("AmrSnackBar onShown emeState = "), tag, "SNBU");
    }

    @Override
    public void onEvent(final int event, final Object snackbar) {
        // The same message is written for every event code.
        Logger2.appendAndLog(new StringBuilder("AmrSnackBar onDismissed emeState = "), tag, "SNBU");
    }
}
