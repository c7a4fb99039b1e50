/*
 * Dialog event tagged ShowTerminatingAlertCallDialog that carries the emergency alert call passed
 * to its constructor.
 */
package app.snackbar.events;

import com.milalia.eptt.android.service.EmergencyCall;

public final class ShowTerminatingAlertCallDialogEvent extends NamedDialogEvent {
    public final EmergencyCall alertCall;

    public ShowTerminatingAlertCallDialogEvent(EmergencyCall eschatCall) {
        super("ShowTerminatingAlertCallDialog");
        this.alertCall = eschatCall;
    }
}
