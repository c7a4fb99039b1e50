package hostshadows;

import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Process;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the binder hop that Robolectric leaves out between a media controller and its session:
 * a media button that the controller dispatches goes to its session, when active, as Android's media
 * session service hands it on (the session's own dispatchMediaButton, which posts it to the session's
 * callback on the callback's handler). Named in robolectric.properties.
 */
@Implements(MediaController.class)
public class ShadowRoutedMediaController extends ShadowMediaController {
    @RealObject
    private MediaController controller;

    @Implementation
    protected boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
        if (keyEvent == null) {
            throw new IllegalArgumentException("KeyEvent may not be null");
        }
        MediaSession session = ShadowRoutedMediaSession.forToken(controller.getSessionToken());
        if (session == null || !session.isActive()) {
            return false;
        }
        MediaSessionManager.RemoteUserInfo caller = new MediaSessionManager.RemoteUserInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), Process.myUid());
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
        ReflectionHelpers.callInstanceMethod(session, "dispatchMediaButton",
                ClassParameter.from(MediaSessionManager.RemoteUserInfo.class, caller),
                ClassParameter.from(Intent.class, intent));
        return true;
    }
}
