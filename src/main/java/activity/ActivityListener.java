package activity;

import app.call.CallEndedEvent;

/**
 * What the screens, dialogs and snackbar actions ask of the touch main activity (PttActivity2
 * implements it): the core's state, reconnecting, quitting, the email-support screen, the
 * channels tab, the permission screen, and the message request after a call has ended.
 */
public interface ActivityListener {
    boolean isCoreRunning();

    void reconnect();

    void quitApp();

    void intentNavigateToEmailSupport();

    void onChannelsRequested();

    boolean getHasTabs();

    void setPermissionScreenDismissed(boolean permissionScreenDismissed);

    void showPermissionScreen();

    void onCallEnded(CallEndedEvent event);
}
