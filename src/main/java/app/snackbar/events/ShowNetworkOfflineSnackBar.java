/*
 * A snack bar event holding an optional Integer error, a view, an int session state and an extra
 * string. All four feed equality, hashing and the text form in that order. The extra string is
 * passed to a_2.k in the constructor before the fields are set.
 */
package app.snackbar.events;

import android.view.View;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.util.SnackBarUtil;

import app.util.HashCodes;

public final class ShowNetworkOfflineSnackBar extends SnackBarUtil.SnackBarEvent {
    public final Integer error;
    public final View view;
    public final int sessionState;
    public final String extra;

    public String toString() {
        return d_2.l(new StringBuilder("ShowNetworkOfflineSnackBar(error=").append(this.error)
                .append(", view=").append(this.view).append(", sessionState=").append(this.sessionState)
                .append(", extra="), this.extra, ')');
    }

    public int hashCode() {
        // A null error or view counts as 0. The session state is mixed in by HashCodes.combine
        // with 31. extra is dereferenced without a null check, so a null extra would throw here.
        int result = this.error == null ? 0 : this.error.hashCode();
        result = (result * 31 + (this.view == null ? 0 : this.view.hashCode())) * 31;
        result = HashCodes.combine(this.sessionState, result, 31);
        return this.extra.hashCode() + result;
    }

    public boolean equals(final Object o) {
        // The fields are compared in order error, view, sessionState, extra, and the first
        // difference returns false. The session state is compared as an int, and the rest through
        // a_2.d.
        if (this != o) {
            if (!(o instanceof app.snackbar.events.ShowNetworkOfflineSnackBar)) {
                return false;
            }

            app.snackbar.events.ShowNetworkOfflineSnackBar other = (app.snackbar.events.ShowNetworkOfflineSnackBar) o;
            if (!a_2.d(this.error, other.error)) {
                return false;
            }

            if (!a_2.d(this.view, other.view)) {
                return false;
            }

            if (this.sessionState != other.sessionState) {
                return false;
            }

            if (!a_2.d(this.extra, other.extra)) {
                return false;
            }
        }

        return true;
    }

    public ShowNetworkOfflineSnackBar(final Integer error, final View view, final int sessionState, final String extra) {
        super(null);
        // The parameter name "extra" goes to a_2.k with the value, before any field is assigned.
        a_2.k("extra", extra);
        this.error = error;
        this.view = view;
        this.sessionState = sessionState;
        this.extra = extra;
    }
}
