package android.support.v4.media.session;

import android.content.Intent;
import android.view.KeyEvent;

import com.milalia.eptt.jcommon.Debugger;

/**
 * The media session callback of the controller's media button session (androidx.emoji2.text.s_2):
 * each media button goes to the session's headset handler, which turns it into push-to-talk.
 */
public final class r_2 extends MediaSessionCompat.Callback {
    public final androidx.emoji2.text.s_2 owner;

    public r_2(androidx.emoji2.text.s_2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        Debugger.i("MBA", "onMediaButtonEvent: " + event);
        if (event != null && owner.handler != null && owner.handler.handleKeyEvent(event)) {
            return true;
        }
        return super.onMediaButtonEvent(mediaButtonEvent);
    }
}
