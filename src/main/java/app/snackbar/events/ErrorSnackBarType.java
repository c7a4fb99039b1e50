/*
 * Error SnackBarType built with a null superclass argument, with one shared object in instance.
 */
package app.snackbar.events;

import com.milalia.eptt.android.util.SnackBarUtil;

public final class ErrorSnackBarType extends SnackBarUtil.SnackBarType {

    public static final ErrorSnackBarType instance = new ErrorSnackBarType();

    public ErrorSnackBarType() {
        super(null);
    }
}
