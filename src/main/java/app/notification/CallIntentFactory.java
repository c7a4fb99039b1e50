/*
 * Turns a call target, either a list of contacts or one group, into a one-shot PendingIntent. The
 * intent launches the service's main activity with the start-call action and extras that describe
 * the target. ChatNotifier also reads the service field directly when it builds its view-message
 * intent, so both use the same service.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Intent;

import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.core.common.MessageReceiver;
import com.google.gson.internal.a_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds PendingIntents that open the activity class resolved by a_2.mainActivityClass for the service.
 */
public final class CallIntentFactory {
    public final ESChatService service;

    public CallIntentFactory(ESChatService service) {
        this.service = service;
    }

    /**
     * Returns null when there is no usable first contact and no group. A non-null group takes
     * precedence: the intent gets type 1 and the group extra, and contacts are ignored. Otherwise
     * the intent gets type 0 and the contacts are copied into an ArrayList extra.
     */
    public final PendingIntent createCallIntent(MessageReceiver[] contacts, MessageReceiver group, int type, int requestCode) {
        PendingIntent pendingIntent;
        if ((contacts == null || contacts.length <= 0 || contacts[0] == null) && group == null) {
            pendingIntent = null;
        } else {
            Intent intent = new Intent(this.service, a_2.mainActivityClass(this.service));
            intent.setAction("com.milalia.eptt.android.intent.action.START_CALL");
            intent.putExtra("com.milalia.eptt.android.intent.extra.START_CALL", true);
            if (group != null) {
                intent.putExtra("type", 1);
                intent.putExtra("group", group);
            } else {
                intent.putExtra("type", 0);
                intent.putExtra("contacts", new ArrayList(Arrays.asList(contacts)));
            }
            // The "requestCode" extra carries the type argument. The requestCode argument is used
            // only as the PendingIntent request code on the next line.
            intent.putExtra("requestCode", type);
            pendingIntent = PendingIntent.getActivity(this.service, requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return pendingIntent;
    }
}
