package handlers;

/**
 * Fills in the receivers' metadata that a stored message still lacks, for the message with the
 * given id.
 */
public interface ReceiverMetaDataUpdater {
    void updateMissingMetaDataForReceivers(long messageId);
}
