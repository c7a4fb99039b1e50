/*
 * A snack bar event holding a single view, on which its equality, hash and text form all depend.
 * The constructor accepts a LinearLayout but stores it as a plain View.
 */
package app.snackbar.events;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.util.SnackBarUtil;

public final class ReshowSnackBar extends SnackBarUtil.SnackBarEvent {
    public final View view;

    public ReshowSnackBar(final LinearLayout view) {
        super(null);
        this.view = view;
    }

    public String toString() {
        return "ReshowSnackBar(view=" + this.view + ")";
    }

    public int hashCode() {
        // A null view hashes to 0.
        return this.view == null ? 0 : this.view.hashCode();
    }

    public boolean equals(final Object o) {
        // The same reference is equal at once. Otherwise any object that is not a ReshowSnackBar
        // is unequal, and the result rests on a_2.d applied to the two views.
        if (this != o) {
            if (!(o instanceof app.snackbar.events.ReshowSnackBar)) {
                return false;
            }

            app.snackbar.events.ReshowSnackBar other = (app.snackbar.events.ReshowSnackBar) o;
            if (!a_2.d(this.view, other.view)) {
                return false;
            }
        }

        return true;
    }
}
