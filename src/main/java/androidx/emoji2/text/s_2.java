package androidx.emoji2.text;

import android.content.Context;
import android.os.Handler;

import app.audio2.HeadsetButtonHandler;
import com.milalia.eptt.jcommon.Debugger;

/**
 * The media button session of VoiceAudioController: a media session (c, an n_2) whose callback
 * (f, an r_2) hands the headset's media buttons to handler on the handler thread e. b is set
 * while the session is registered as playing; a() gives the buttons up when audio focus is lost.
 */
public final class s_2 {
    public boolean b;
    public final Object c;
    public final Object e;
    public final Object f;
    public HeadsetButtonHandler handler;

    public s_2(Context context, Handler handler) {
        this.e = handler;
        this.c = new android.support.v4.media.session.n_2(context, "ESChatMediaButton");
        this.f = new android.support.v4.media.session.r_2(this);
    }

    public final void a() {
        if (this.b) {
            Debugger.i("MBA", "unregisterMediaButton");
            ((android.support.v4.media.session.n_2) this.c).H(false);
            this.b = false;
        }
    }
}
