/*
 * Turns the death of a watched binder into a message. binderDied posts code 8 through handler,
 * with no object and no data, and nothing is sent while handler is null. The constructor keeps
 * callbackTarget and builds stub around this instance.
 */
package app.audio2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

public final class BinderDeathMessenger implements IBinder.DeathRecipient {

    public final android.support.v4.media.session.f_2 stub;
    public final androidx.emoji2.text.s_2 callbackTarget;
    public android.support.v4.media.session.g_2 handler;
    public android.support.v4.media.session.j_2 owner;

    public BinderDeathMessenger(@NonNull androidx.emoji2.text.s_2 callbackTarget) {
        this.callbackTarget = callbackTarget;
        this.stub = new android.support.v4.media.session.f_2(this);
    }

    @Override
    public final void binderDied() {
        postStopMessage();
    }

    public final void postStopMessage() {
        postMessage(8, null, null);
    }

    public final void postMessage(int what, Object obj, Bundle data) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what, obj);
            msg.setData(data);
            msg.sendToTarget();
        }
    }

}
