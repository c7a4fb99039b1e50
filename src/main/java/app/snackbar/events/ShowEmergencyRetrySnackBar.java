/*
 * A snack bar event holding only a view. The constructor takes a LinearLayout and stores it as a
 * View, and the parent gets null. Equality and hashing depend on that view alone.
 */
package app.snackbar.events;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.util.SnackBarUtil;

public final class ShowEmergencyRetrySnackBar extends SnackBarUtil.SnackBarEvent {
    public final View view;

    public ShowEmergencyRetrySnackBar(final LinearLayout view) {
        super(null);
        this.view = view;
    }

    public String toString() {
        return "ShowEmergencyRetrySnackBar(view=" + this.view + ')';
    }

    public int hashCode() {
        // A null view hashes to 0.
        return this.view == null ? 0 : this.view.hashCode();
    }

    public boolean equals(final Object o) {
        // The same reference is equal at once. Otherwise the type is checked and the views are
        // compared with a_2.d.
        if (this != o) {
            if (!(o instanceof app.snackbar.events.ShowEmergencyRetrySnackBar)) {
                return false;
            }

            app.snackbar.events.ShowEmergencyRetrySnackBar other = (app.snackbar.events.ShowEmergencyRetrySnackBar) o;
            if (!a_2.d(this.view, other.view)) {
                return false;
            }
        }

        return true;
    }
}
