/*
 * Info SnackBarType built with a null superclass argument, with one shared object in instance.
 */
package app.snackbar.events;

import com.milalia.eptt.android.util.SnackBarUtil;

public final class InfoSnackBarType extends SnackBarUtil.SnackBarType {
    public static final InfoSnackBarType instance = new InfoSnackBarType();

    public InfoSnackBarType() {
        super(null);
    }
}
