/*
 * A mutable byte window whose public data, offset, length and flags fields are read and written
 * directly. clone copies offset, length and flags and deep-copies the entire backing array, not
 * just the offset-to-length slice; a null or empty array clones to null.
 */
package com.milalia.eptt.core.platform;

public final class PacketBuffer {
    public byte[] data = null;
    public int offset = 0;
    public int length = 0;
    public int flags = 0;
    
    public PacketBuffer() {
    }
    
    /**
     * Allocates only the array; offset and length stay 0, so no bytes count as content yet.
     */
    public PacketBuffer(int length) {
        data = new byte[length];
    }
    
    public PacketBuffer(int offset, byte[] data, int length) {
        this.offset = offset;
        this.length = length;
        this.data = data;
    }
    
    @Override
    public final PacketBuffer clone() {
    	PacketBuffer pb = new PacketBuffer();
        pb.offset = this.offset;
        pb.length = this.length;
        pb.flags = this.flags;
    	if(this.data != null && this.data.length > 0) {
            pb.data = new byte[this.data.length];
            System.arraycopy(this.data, 0, pb.data, 0, this.data.length);
        }
        else {
            pb.data = null;
        }
        return pb;
    }
}
