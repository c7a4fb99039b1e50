/*
 * A plain data holder: mid names the message, and receivers carries one RecipientInfo per
 * receiver, with receipt and open flags and their Date times.
 */
package com.milalia.eptt.core.common;

import java.util.Date;

/** Per-receiver delivery of one message. */
public class MessageDeliveryStatus {

    public static class RecipientInfo {
        public int uid;
        public boolean received;
        public Date receivedTimestamp;
        public boolean opened;
        public Date openedTimestamp;
    }

    public int mid;
    public RecipientInfo[] receivers;
}
