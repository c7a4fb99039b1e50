package android.support.v4.media.session;

/**
 * The state side of a media session that an n_2 holds (its b): the androidx MediaSessionCompat
 * it hands on to.
 */
public final class s_2 {
    public final MediaSessionCompat session;

    public s_2(MediaSessionCompat session) {
        this.session = session;
    }

    /** Whether the session takes media buttons. */
    public boolean a() {
        return session.isActive();
    }

    public void e(PlaybackStateCompat state) {
        session.setPlaybackState(state);
    }
}
