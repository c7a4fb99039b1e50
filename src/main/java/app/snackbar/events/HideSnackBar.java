/*
 * A snack bar event with no fields and one shared instance; it passes null to the parent
 * constructor.
 */
package app.snackbar.events;

import com.milalia.eptt.android.util.SnackBarUtil;

public final class HideSnackBar extends SnackBarUtil.SnackBarEvent {

    public static final HideSnackBar instance = new HideSnackBar();

    public HideSnackBar() {
        super(null);
    }
}
