/*
 * Dialog event tagged ShowOriginatingAlertCallDialog that carries the emergency alert call passed
 * to its constructor.
 */
package app.snackbar.events;

import com.milalia.eptt.android.service.EmergencyCall;

public final class ShowOriginatingAlertCallDialogEvent extends NamedDialogEvent {
    public final EmergencyCall alertCall;

    public ShowOriginatingAlertCallDialogEvent(EmergencyCall eschatCall) {
        super("ShowOriginatingAlertCallDialog");
        this.alertCall = eschatCall;
    }
}
