/*
 * Pairs a packet with an id taken from TransactionQueue's static counter and a flag saying no
 * reply is awaited.
 */
package protocol;

import com.milalia.eptt.core.common.Packet;

public final class Transaction {
    public final Packet packet;
    public final boolean noResponse;
    public final int transactionId;

    public Transaction(Packet packet, boolean noResponse) {
        this.packet = packet;
        this.transactionId = TransactionQueue.nextTransactionId++;
        this.noResponse = noResponse;
    }
}
