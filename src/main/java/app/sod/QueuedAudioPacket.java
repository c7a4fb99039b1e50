package app.sod;

/**
 * A received voice frame that arrived ahead of the expected sequence. The data path holds one
 * (SignalingDataPath.queuedPacket) until the hole before it is filled, then plays it in its own
 * slot with playAudioPacket(sequence, offset, length, data, encrypted).
 */
public final class QueuedAudioPacket {
	public final int sequence;
	public final int offset;
	public final int length;
	public final byte[] data;
	public final boolean encrypted;

	public QueuedAudioPacket(int sequence, int offset, int length, byte[] data, boolean encrypted) {
		this.sequence = sequence;
		this.offset = offset;
		this.length = length;
		this.data = data;
		this.encrypted = encrypted;
	}
}
