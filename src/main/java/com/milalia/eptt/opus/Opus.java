package com.milalia.eptt.opus;

import app.codec.Decoder;

import com.milalia.eptt.jcommon.Debugger;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;
import io.github.jaredmdobson.concentus.OpusSignal;

/**
 * The app's voice codec. The native jniopus library is not to be had, so this hands on to the pure
 * Java Opus codec (io.github.jaredmdobson:concentus).
 *
 * A blob is one voice packet: byte 0 the count of 20 ms frames, byte 1 the quality it was encoded
 * at, then for each frame its length (one byte) and its Opus packet. A frame of length 0 is a lost
 * one, which the decoder conceals. Quality 11 is wideband (16 kHz), the others (10, 5, 2, from the
 * lowest rate up) narrowband (8 kHz).
 */
public final class Opus implements Decoder {
    private static final int FRAMES_PER_BLOB = 3;
    private static final int HEADER = 2;

    private OpusEncoder encoder;
    private OpusDecoder decoder;
    private int quality = 2;
    private int decoderQuality = -1;
    private int decoderGain;
    private int debugFilter;

    /** Sets up the encoder at the current quality. */
    public synchronized void init() {
        encoder = newEncoder(quality);
    }

    public void setDebugFilter(int filter) {
        debugFilter = filter;
    }

    /** Encoder quality for the next blobs: 11 wideband, 10, 5 or 2 narrowband. */
    public synchronized void setQuality(int quality) {
        if (quality != this.quality) {
            this.quality = quality;
            encoder = newEncoder(quality);
        }
    }

    public int getNumFrames() {
        return getNumFramesForQuality(quality);
    }

    public int getNumFramesForQuality(int quality) {
        return FRAMES_PER_BLOB;
    }

    /** PCM samples that one blob takes at the current quality. */
    public int getPcmLen() {
        return getNumFrames() * frameSamples(quality);
    }

    /** The frame length in units of 20 ms (the packet time is getType() * 20 ms). */
    public int getType() {
        return 1;
    }

    public int getQualityForBlob(byte[] data, int len) {
        return len >= HEADER ? data[1] & 0xFF : quality;
    }

    public boolean isBlobValid(byte[] data, int len) {
        if (data == null || len < HEADER) {
            return false;
        }
        int frames = data[0] & 0xFF;
        int pos = HEADER;
        for (int i = 0; i < frames; i++) {
            if (pos >= len) {
                return false;
            }
            pos += 1 + (data[pos] & 0xFF);
        }
        return frames > 0 && pos == len;
    }

    @Override
    public int getFrameCount(byte[] data, int len) {
        return isBlobValid(data, len) ? data[0] & 0xFF : 0;
    }

    /** Writes a blob of numFrames lost frames into data and returns its length. */
    public int fillHole(byte[] data, int numFrames) {
        data[0] = (byte) numFrames;
        data[1] = (byte) quality;
        for (int i = 0; i < numFrames; i++) {
            data[HEADER + i] = 0;
        }
        return HEADER + numFrames;
    }

    /** Encodes numFrames frames of pcm into one blob. */
    public synchronized byte[] encode(int numFrames, short[] pcm) {
        int samples = frameSamples(quality);
        byte[] packet = new byte[256];
        byte[] out = new byte[HEADER + numFrames * 256];
        out[0] = (byte) numFrames;
        out[1] = (byte) quality;
        int pos = HEADER;
        for (int i = 0; i < numFrames; i++) {
            int n;
            try {
                n = encoder.encode(pcm, i * samples, samples, packet, 0, 255);
            } catch (OpusException e) {
                Debugger.e("Opus", "encode failed", e);
                n = 0;
            }
            out[pos++] = (byte) n;
            System.arraycopy(packet, 0, out, pos, n);
            pos += n;
        }
        byte[] blob = new byte[pos];
        System.arraycopy(out, 0, blob, 0, pos);
        return blob;
    }

    @Override
    public synchronized void initDecoder() {
        decoderQuality = -1;
        decoder = null;
    }

    @Override
    public synchronized void cleanupDecoder() {
        decoder = null;
    }

    /** The boost is a percentage added to the level: 100 doubles it (+6 dB). */
    @Override
    public synchronized void setDecoderGain(int boost) {
        decoderGain = (int) Math.round(20 * Math.log10(1 + boost / 100.0) * 256);
        if (decoder != null) {
            decoder.setGain(decoderGain);
        }
    }

    @Override
    public synchronized int decode(byte[] data, int len, short[] pcm) {
        if (!isBlobValid(data, len)) {
            return 0;
        }
        int blobQuality = data[1] & 0xFF;
        int samples = frameSamples(blobQuality);
        if (decoder == null || decoderQuality != blobQuality) {
            try {
                decoder = new OpusDecoder(sampleRate(blobQuality), 1);
                decoder.setGain(decoderGain);
                decoderQuality = blobQuality;
            } catch (OpusException e) {
                Debugger.e("Opus", "decoder init failed", e);
                return 0;
            }
        }
        int frames = data[0] & 0xFF;
        int pos = HEADER;
        int written = 0;
        for (int i = 0; i < frames && written + samples <= pcm.length; i++) {
            int n = data[pos++] & 0xFF;
            try {
                // A lost frame (no bytes) is concealed from the decoder's state.
                written += decoder.decode(n == 0 ? null : data, pos, n, pcm, written, samples, false);
            } catch (OpusException e) {
                Debugger.w("Opus", "decode failed: " + e.getMessage());
            }
            pos += n;
        }
        return written;
    }

    private static int sampleRate(int quality) {
        return quality == 11 ? 16000 : 8000;
    }

    private static int frameSamples(int quality) {
        return sampleRate(quality) / 50;
    }

    private static int bitrate(int quality) {
        switch (quality) {
            case 11: return 16000;
            case 2: return 12000;
            case 5: return 8000;
            default: return 6000;
        }
    }

    private static OpusEncoder newEncoder(int quality) {
        try {
            OpusEncoder encoder = new OpusEncoder(sampleRate(quality), 1, OpusApplication.OPUS_APPLICATION_VOIP);
            encoder.setBitrate(bitrate(quality));
            encoder.setSignalType(OpusSignal.OPUS_SIGNAL_VOICE);
            return encoder;
        } catch (OpusException e) {
            throw new IllegalStateException("Opus encoder: " + e.getMessage(), e);
        }
    }
}
