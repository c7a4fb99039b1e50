/*
 * SnackBarEvent subtype built with a null superclass argument; one shared object lives in
 * instance.
 */
package app.snackbar.events;

import com.milalia.eptt.android.util.SnackBarUtil;

public final class UnknownSnackBarEvent extends SnackBarUtil.SnackBarEvent {
    public static final UnknownSnackBarEvent instance = new UnknownSnackBarEvent();

    public UnknownSnackBarEvent() {
        super(null);
    }
}
