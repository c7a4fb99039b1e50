package android.support.v4.media.session;

import android.view.KeyEvent;

/**
 * The controller side of a media session (the b of the controller n_2 that the session's n_2
 * holds as c): the androidx MediaControllerCompat it hands on to.
 */
public final class i_2 {
    public final MediaControllerCompat controller;

    public i_2(MediaControllerCompat controller) {
        this.controller = controller;
    }

    /** Hands a media button to the session, as the system would. */
    public boolean b(KeyEvent event) {
        return controller.dispatchMediaButtonEvent(event);
    }
}
