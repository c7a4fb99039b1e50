/*
 * A snack bar event holding a view and an emeState string, with equality, hashing and text form
 * built from both in that order. The parent constructor gets null, and either field may be null.
 */
package app.snackbar.events;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.util.SnackBarUtil;

public final class ShowAmrSnackBar extends SnackBarUtil.SnackBarEvent {
    public final View view;
    public final String emeState;

    public ShowAmrSnackBar(final LinearLayout view, final String emeState) {
        super(null);
        this.view = view;
        this.emeState = emeState;
    }

    public String toString() {
        // The text is assembled by d_2.l from the builder, emeState and a closing parenthesis,
        // giving ShowAmrSnackBar(view=..., emeState=...).
        return d_2.l(new StringBuilder("ShowAmrSnackBar(view=").append(this.view).append(", emeState="),
                this.emeState, ')');
    }

    public int hashCode() {
        // Null fields count as 0. For example, a null view with emeState "A" (hash 65) gives 0 *
        // 31 + 65 = 65.
        int result = this.view == null ? 0 : this.view.hashCode();
        result = result * 31 + (emeState != null ? emeState.hashCode() : 0);
        return result;
    }

    public boolean equals(final Object o) {
        // Identity is checked first. Then the type, then view and emeState in turn through a_2.d,
        // and the first mismatch returns false.
        if (this != o) {
            if (!(o instanceof app.snackbar.events.ShowAmrSnackBar)) {
                return false;
            }

            app.snackbar.events.ShowAmrSnackBar other = (app.snackbar.events.ShowAmrSnackBar) o;
            if (!a_2.d(this.view, other.view)) {
                return false;
            }

            if (!a_2.d(this.emeState, other.emeState)) {
                return false;
            }
        }

        return true;
    }
}
