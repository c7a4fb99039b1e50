package app.audio2;

import com.milalia.eptt.core.platform.PacketBuffer;

@SuppressWarnings("CanBeFinal")
public final class AudioChunk {

    public final byte[] data;
    public int offset;
    public int length;
    public final int chunkType;

    public AudioChunk(PacketBuffer packetBuffer) {
        this.chunkType = 1;
        this.data = packetBuffer.data;
        // Offset stays 0; the blob's length is the packet buffer's offset (the bytes written).
        this.length = packetBuffer.offset;
    }

    public AudioChunk(int offset, byte[] data, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
        this.chunkType = 2;
    }

}
