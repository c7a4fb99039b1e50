/*
 * A snack bar event pairing a view with an int error value, with equality, hashing and text form
 * built from both. Unlike its siblings, its constructor accepts any View, not only a LinearLayout.
 */
package app.snackbar.events;

import android.view.View;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.util.SnackBarUtil;

public final class ShowErrorSnackBar extends SnackBarUtil.SnackBarEvent {
    public final View view;
    public final int error;

    public String toString() {
        return d_2.j(new StringBuilder("ShowErrorSnackBar(view=").append(this.view).append(", error="), this.error,
                ')');
    }

    public int hashCode() {
        // A null view counts as 0, and the error is added as is. For example, a null view with
        // error 3 hashes to 0 * 31 + 3 = 3.
        int result = this.view == null ? 0 : this.view.hashCode();
        result = result * 31 + this.error;
        return result;
    }

    public boolean equals(final Object o) {
        // After the identity and type checks, the views are compared through a_2.d and the error
        // ints are compared directly.
        if (this != o) {
            if (!(o instanceof app.snackbar.events.ShowErrorSnackBar)) {
                return false;
            }

            app.snackbar.events.ShowErrorSnackBar other = (app.snackbar.events.ShowErrorSnackBar) o;
            if (!a_2.d(this.view, other.view)) {
                return false;
            }

            if (this.error != other.error) {
                return false;
            }
        }

        return true;
    }

    public ShowErrorSnackBar(final View view, final int error) {
        super(null);
        this.view = view;
        this.error = error;
    }
}
