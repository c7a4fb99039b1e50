package app.codec;

/**
 * The voice decoder an AudioPlayer plays through (the headset player gets the app's Opus codec,
 * the speaker player none). Blobs are the codec's packets of whole frames.
 */
public interface Decoder {

    /** Frames in the blob of length len in data, or 0 when it is not a valid blob. */
    int getFrameCount(byte[] data, int len);

    /** Sets up a fresh decoder state for a new stream. */
    void initDecoder();

    /** Drops the decoder state. */
    void cleanupDecoder();

    /** Output boost in percent (0..120) that the sound profile asks for. */
    void setDecoderGain(int boost);

    /** Decodes the blob into pcm; lost frames (length 0) are concealed. Returns the samples written. */
    int decode(byte[] data, int len, short[] pcm);
}
