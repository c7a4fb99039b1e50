package protocol;

/**
 * Takes the session reset that a packet's optional information elements carry
 * (EpPacketHandler.processOptionalIes): the callback adapter and the registration's protocol sender.
 */
public interface BleSubscriptionHandler {
    void flush();
}
