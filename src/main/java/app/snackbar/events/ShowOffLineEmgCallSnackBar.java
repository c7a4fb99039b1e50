/*
 * A snack bar event holding only a view, taken as a LinearLayout and kept as a View. Equality and
 * hashing depend on that view alone.
 */
package app.snackbar.events;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.util.SnackBarUtil;

public final class ShowOffLineEmgCallSnackBar extends SnackBarUtil.SnackBarEvent {
    public final View view;

    public String toString() {
        return "ShowOffLineEmgCallSnackBar(view=" + this.view + ')';
    }

    public int hashCode() {
        return this.view == null ? 0 : this.view.hashCode();
    }

    public boolean equals(final Object o) {
        // The same reference is equal at once. Otherwise a non-matching type is unequal, and the
        // views decide through a_2.d.
        if (this != o) {
            if (!(o instanceof app.snackbar.events.ShowOffLineEmgCallSnackBar)) {
                return false;
            }

            app.snackbar.events.ShowOffLineEmgCallSnackBar other = (app.snackbar.events.ShowOffLineEmgCallSnackBar) o;
            if (!a_2.d(this.view, other.view)) {
                return false;
            }
        }

        return true;
    }

    public ShowOffLineEmgCallSnackBar(final LinearLayout view) {
        super(null);
        this.view = view;
    }
}
