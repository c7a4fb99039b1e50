/*
 * A plain data holder with no behaviour. Its nested MetaData and RecipientInfo keep times as epoch
 * numbers, whereas the top-level MessageMetaData and MessageDeliveryStatus.RecipientInfo use Date.
 */
package com.milalia.eptt.core.common;

/** The success part of a message web service reply; which fields are set depends on the request. */
public class MessageManagerResponse {

    public static class MetaData {
        public int mid;
        public int fromUid;
        public String from;
        public String fromFirst;
        public String fromLast;
        public String fromCustomer;
        public boolean senderNotReceiver;
        public int toGid;
        public String toGroup;
        /** Epoch seconds. */
        public long timestamp;
        public int status;
        public String summary;
        public int total;
        public int received;
        public int opened;
        /**
         * Starts as an empty array rather than null, so it can be looped over even when nothing
         * replaces it.
         */
        public MessageParticipant[] receivers = new MessageParticipant[0];
        public MessageContent[] content;
    }

    public static class RecipientInfo {
        public int uid;
        public boolean received;
        /** Epoch milliseconds. */
        public long receivedTimestamp;
        public boolean opened;
        public long openedTimestamp;
    }

    public int total;
    public int unopened;
    public boolean hasMore;
    public MetaData[] messages;
    /**
     * These mirror the MetaData fields of the same names, but sit at the top level of the reply.
     */
    public int mid;
    public MessageContent[] content;
    public MessageStatusMetaData[] statuses;
    public RecipientInfo[] receivers;
}
