/*
 * A fixed eight-byte scratch array with a mutable offset into it.
 */
package app.sod;

public final class ReadBuffer {
	public final byte[] data = new byte[8];
	public int offset = 0;
}
