/*
 * Holds one encoded chunk in final fields: its sequence number, channel count, length, byte data
 * and a flag for the last chunk.
 */
package app.sod;

public final class EncodedChunk {
	public final byte[] data;
	public final boolean last;
	public final int sequence;
	public final int channels;
	public final int length;

	public EncodedChunk(int sequence, int channels, int length, byte[] data, boolean last) {
		this.sequence = sequence;
		this.channels = channels;
		this.length = length;
		this.data = data;
		this.last = last;
	}
}
