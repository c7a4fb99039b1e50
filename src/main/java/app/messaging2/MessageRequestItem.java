/*
 * Wraps a packed messaging request as a SignedTransaction for the request queue. It takes the user
 * id and listener from the manager and records an optional message id.
 */
package app.messaging2;

import app.transaction.SignedTransaction;

public final class MessageRequestItem extends SignedTransaction {

    public final int messageId;

    @Override
    public final boolean useV3() {
        return true;
    }

    public MessageRequestItem(MessagingManager messaging, String p) {
        super(messaging.userId, p, messaging.listener);

        // -1 marks a request that is not tied to one message.
        this.messageId = -1;
    }

    public MessageRequestItem(MessagingManager messaging, String p, int messageId) {
        super(messaging.userId, p, messaging.listener);

        this.messageId = messageId;
    }

}
