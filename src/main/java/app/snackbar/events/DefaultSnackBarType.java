/*
 * Default SnackBarType, built with a null superclass argument; SnackBarData starts every new
 * object with its shared instance.
 */
package app.snackbar.events;

import com.milalia.eptt.android.util.SnackBarUtil;

public final class DefaultSnackBarType extends SnackBarUtil.SnackBarType {

    public static final DefaultSnackBarType instance = new DefaultSnackBarType();

    public DefaultSnackBarType() {
        super(null);

    }
}
