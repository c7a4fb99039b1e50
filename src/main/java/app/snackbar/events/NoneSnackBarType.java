/*
 * None SnackBarType built with a null superclass argument, with one shared object in instance.
 */
package app.snackbar.events;

import com.milalia.eptt.android.util.SnackBarUtil;

public final class NoneSnackBarType extends SnackBarUtil.SnackBarType {
    public static final NoneSnackBarType instance = new NoneSnackBarType();

    public NoneSnackBarType() {
        super(null);
    }
}
