/*
 * Warning SnackBarType built with a null superclass argument, with one shared object in instance.
 */
package app.snackbar.events;

import com.milalia.eptt.android.util.SnackBarUtil;

public final class WarningSnackBarType extends SnackBarUtil.SnackBarType {

    public static final WarningSnackBarType instance = new WarningSnackBarType();

    public WarningSnackBarType() {
        super(null);
    }
}
