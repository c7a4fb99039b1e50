package hostshadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.session.MediaSession;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the part of Android's media session service that Robolectric leaves out: it keeps each
 * session that takes callbacks under its token, so that a controller's media button reaches the session
 * (ShadowRoutedMediaController). Named in robolectric.properties.
 */
@Implements(MediaSession.class)
public class ShadowRoutedMediaSession extends ShadowMediaSession {
    private static final Map<MediaSession.Token, MediaSession> sessions = new ConcurrentHashMap<>();

    @RealObject
    private MediaSession session;

    @Implementation
    protected void setCallback(MediaSession.Callback callback, Handler handler) {
        reflector(SessionReflector.class, session).setCallback(callback, handler);
        sessions.put(session.getSessionToken(), session);
    }

    static MediaSession forToken(MediaSession.Token token) {
        return token == null ? null : sessions.get(token);
    }

    @Resetter
    public static void reset() {
        ShadowMediaSession.reset();
        sessions.clear();
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setCallback(MediaSession.Callback callback, Handler handler);
    }
}
