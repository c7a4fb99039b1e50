/*
 * Holds one playback stream's queue of AudioChunks and the state around it. Voice packets enter
 * through writeVoiceBlob as chunks that wrap a PacketBuffer. Beeps and silence enter as PCM slices
 * of a caller's array or of the shared zeroed silenceBuffer. Each add, clear, insert and scan here
 * synchronizes on the queue. playing, expectData and decoderReady tie the decoder to the stream:
 * updateDecoder tears the decoder down and brings it back only while playing and expecting data,
 * and setExpectData and reset call it when that state changes. The owning controller sets
 * audioAttributes and owner after construction.
 */
package app.audio2;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.audio.VoiceAudioController;
import app.codec.Decoder;
import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.opus.Opus;

import java.util.Arrays;
import java.util.Vector;

@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
public final class AudioPlayer {

    public String tag = "Player";
    public final Decoder decoder;

    public AudioTrack track;

    // Chunks to play, in order. writeVoiceBlob, playBeep and addSilence append at the tail, while
    // prependWarmupSilence inserts at the head.
    public final Vector queue;
    public AudioAttributes audioAttributes;
    // True only from the moment updateDecoder initialises the decoder until it next cleans it up.
    public boolean decoderReady;
    public boolean playing;
    public boolean stopping;
    // Set by playBeep when a beep arrives while stopped but a track exists. stop clears it.
    public boolean beepPending;
    /** A start asked for while the playout thread still runs; it restarts once that thread ends. */
    public boolean restartPending;
    /** The writes of the current playout thread. */
    public int writeCount;
    /** Plays to a headset, which takes the headset variants of the tones. */
    public boolean headsetMode;

    // Frame count of the last jitter buffer queued by addJitterBuffer.
    public int jitterFrames;
    public int silenceFrames;
    // writeVoiceBlob compares this with the byte at packetBuffer.offset of each silence blob and
    // reduces it by that byte when the blob is dropped. Neither reset nor setExpectData clears it.
    public int silenceDebt;

    public long startTime;
    public long writeTime;
    public long lastWriteTime;

    // 10240 zero bytes shared by every silence chunk, which is why no silence chunk may be longer
    // than that.
    public final byte[] silenceBuffer;
    public boolean continuousPlayback;
    // While false, updateDecoder keeps the decoder down. A beep, arriving voice and leaving
    // continuous playback each set it back to true.
    public boolean expectData;
    public int volumeBoost;
    public AudioDeviceInfo routedDevice;
    public AudioDeviceInfo preferredDevice;
    public VoiceAudioController owner;
    public final PlatformTunables tunables;
    public final Handler handler;

    public boolean narrowband;
    public int frameBytes;
    public long delayNanos;
    // Minimum AudioTrack buffer sizes in bytes for 16-bit mono at 16000 and 8000 Hz. playBeep pads
    // the queue up to whichever one matches narrowband.
    public final int minBufferWb;
    public final int minBufferNb;

    public AudioPlayer(@NonNull String tag, Opus decoder,
            @NonNull PlatformTunables tunables, @NonNull Handler handler) {
        this.tag = "Player";
        this.queue = new Vector();
        this.decoderReady = false;
        this.playing = false;
        this.beepPending = false;
        this.jitterFrames = 0;
        this.silenceFrames = 0;
        this.silenceDebt = 0;
        this.startTime = 0L;
        this.writeTime = 0L;
        this.lastWriteTime = 0L;
        this.silenceBuffer = new byte[10240];
        this.continuousPlayback = false;
        this.expectData = true;
        this.volumeBoost = 0;
        this.routedDevice = null;
        this.narrowband = false;
        this.frameBytes = 640;
        this.delayNanos = 0L;
        this.stopping = false;
        this.tag = tag;
        this.decoder = decoder;
        this.tunables = tunables;
        this.handler = handler;
        Arrays.fill(this.silenceBuffer, (byte)0);
        this.minBufferWb = AudioTrack.getMinBufferSize(16000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Debugger.i(tag, "MinBufferSizeWb = " + this.minBufferWb);
        this.minBufferNb = AudioTrack.getMinBufferSize(8000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Debugger.i(tag, "MinBufferSizeNb = " + this.minBufferNb);
    }

    public final int writeVoiceBlob(@NonNull PacketBuffer packetBuffer, boolean silence) {

        if (playing) {
            // A blob is valid only with data, a decoder and at least one frame, as counted by the
            // decoder from data and packetBuffer.offset. The speaker player, built without a
            // decoder, rejects every blob here.
            if (packetBuffer.data != null && decoder != null && decoder.getFrameCount(packetBuffer.data, packetBuffer.offset) > 0) {
                // A silence blob is dropped while the debt covers the byte at packetBuffer.offset,
                // and the debt then shrinks by that byte. Example: debt 5 with byte 3 drops the
                // blob and leaves 2; a next byte of 3 is queued, since 2 < 3.
                if (silence && silenceDebt >= packetBuffer.data[packetBuffer.offset]) {
                    Debugger.w(tag, "Dropping silence blob because "
                            + silenceDebt + " >= " + packetBuffer.data[packetBuffer.offset]);
                    silenceDebt -= packetBuffer.data[packetBuffer.offset];
                } else {
                    if (playing && !expectData) {
                        // Voice that arrives after expectData went false switches it back, which
                        // re-initialises the decoder when a track exists.
                        setExpectData(true);
                    }

                    // The chunk shares the packet buffer's array without copying it, and takes its
                    // length from packetBuffer.offset.
                    AudioChunk chunk = new AudioChunk(packetBuffer);
                    synchronized(queue) {
                        queue.addElement(chunk);
                    }
                    return 0;
                }
            } else {
                Debugger.w(tag, "Invalid blob");
                return 5;
            }
        } else {
            // When not playing, the blob is dropped but 0 is still returned, the same as when it
            // is queued.
            Debugger.w(tag, "Drop voice blob when not playing");
        }

        return 0;
    }

    // Queues frameCount frames of silence in chunks of at most 10240 bytes. Each full 16-frame
    // step adds 10240 bytes, and the rest adds frameCount * frameBytes. With 640-byte frames, 20
    // frames give 10240 + 2560 bytes. Exactly 16 frames skip the loop and give a single 10240-byte
    // chunk. Zero or a negative count adds nothing.
    public final void addWarmupSilence(int frameCount) {
        Debugger.i(tag, "Add silence frames=" + frameCount);

        while(frameCount > 16) {
            Debugger.i(tag, "Add silence frames=16");
            addSilence(10240);
            frameCount -= 16;
        }

        if(frameCount > 0) {
            Debugger.i(tag, "Add silence frames=" + frameCount);
            addSilence(frameCount * frameBytes);
        }
    }

    // Clears the playing, beepPending and stopping flags and stores withDelay as delayNanos, all
    // under the player's lock. Only nowIsh empties the queue; otherwise everything already queued
    // stays.
    public final void stop(long withDelay, boolean nowIsh) {
        Debugger.i(tag, "stopping player nowIsh=" + nowIsh + ", withDelay=" + withDelay);
        synchronized(this) {
            playing = false;
            beepPending = false;
            stopping = false;
            delayNanos = withDelay;
        }

        if (nowIsh) {
            synchronized(queue) {
                queue.clear();
            }
        }
    }

    // When configuration is allowed, the device is kept for later tracks and applied at once to a
    // current track. Otherwise nothing changes.
    public final void setPreferredDevice(@NonNull AudioDeviceInfo device) {
        if (tunables.allowOutputAudioPathConfiguration) {
            Debugger.i(tag, "setPreferredDevice: " + device.getProductName() + " (" + AudioDevice.typeStr(device.getType())
                    + "), isSink=" + device.isSink());
            preferredDevice = device;
            if (track != null) {
                track.setPreferredDevice(preferredDevice);
            }
        } else {
            Debugger.i(tag, "Audio output device configuration not allowed. Skip.");
        }
    }

    // Acts only on a change. Going to true zeroes silenceFrames. Either way the decoder is
    // re-evaluated through updateDecoder, but only while a track exists.
    public final void setExpectData(boolean expectData) {
        String tag = this.tag;
        Debugger.i(tag, "setExpectData: " + expectData);
        if(this.expectData != expectData) {
            this.expectData = expectData;
            if(expectData) {
                silenceFrames = 0;
            }

            if(track != null) {
                updateDecoder();
            }
        }

        Debugger.i(tag, "exit setExpectData");
    }

    // Queues a 16-bit PCM beep with silence around it. When neither playing nor stopping, the beep
    // is taken only if a track exists, and beepPending is then set; otherwise it returns false and
    // queues nothing. Queue order: prepended ringtone silence, beep jitter silence, the beep,
    // post-beep silence, then padding up to the minimum buffer size.
    public final boolean playBeep(@NonNull byte[] audio, int gain, boolean prependSilence) {
        if (!playing && !stopping) {
            if (track != null) {
                beepPending = true;
            } else {
                Debugger.w(tag, "Drop beep when not playing");
                return false;
            }
        }

        if (!expectData) {
            setExpectData(true);
        }

        if (prependSilence && tunables.prependRingtoneSilenceFrames > 0) {
            Debugger.i(tag, "prepend ringtone silence");
            addWarmupSilence(tunables.prependRingtoneSilenceFrames);
        }

        if (tunables.minPlayoutBufferBeep > 0) {
            Debugger.i(tag, "write beep jitter buffer");
            addWarmupSilence(tunables.minPlayoutBufferBeep);
        }

        int chunks;
        // A gain of 100 or more plays the array as given. Below 100, a scaled copy is made and the
        // caller's array is left untouched.
        if (gain < 100) {
            Debugger.i(tag, "gain is " + gain);
            chunks = audio.length;
            byte[] newAudio = new byte[chunks];

            for (int i = 0; i < chunks / 2; ++i) {
                // Rebuilds each little-endian sample from its two bytes and sign-extends it when
                // bit 15 is set, so bytes 0xFF, 0xFF give -1.
                int x = (audio[2 * i + 1] << 8 & '\uff00') + (audio[2 * i] & 255);
                if ((x & '耀') == '耀') {
                    x |= -65536;
                }

                if (gain > 0) {
                    // The scale factor is 2^((gain + 1) / 10) / 1024. Gain 99 gives 1024 / 1024 =
                    // 1, and gain 89 halves each sample. A gain of 0 or below writes silence.
                    x = (int) ((double) x * Math.pow(2.0D, ((double) (gain + 1) / 10.0D)) / 1024.0D);
                    newAudio[2 * i + 1] = (byte) (x >> 8 & 255);
                    newAudio[2 * i] = (byte) (x & 255);
                } else {
                    newAudio[2 * i + 1] = 0;
                    newAudio[2 * i] = 0;
                }
            }

            audio = newAudio;
        }

        Debugger.i(tag, "PlayBeep[" + queue.size() + "]: " + audio.length);
        synchronized(queue) {
            chunks = audio.length;
            int offset = 0;
            // Splits the beep into chunks of at most 10240 bytes that share the array at rising
            // offsets. Example: 25000 bytes become 10240 at offset 0, 10240 at 10240 and 4520 at
            // 20480.
            for (; chunks > 10240; chunks -= 10240) {
                AudioChunk chunk = new AudioChunk(offset, audio, 10240);
                queue.addElement(chunk);
                offset += 10240;
            }

            if (chunks > 0) {
                AudioChunk chunk2 = new AudioChunk(offset, audio, chunks);
                queue.addElement(chunk2);
            }
        }

        if (tunables.postBeepSilenceFrames > 0) {
            addWarmupSilence(tunables.postBeepSilenceFrames);
        }

        int queueLength;
        // Counts every queued byte, including voice and earlier chunks, not just this beep.
        synchronized(queue) {
            queueLength = 0;
            for (AudioChunk chunk : (Vector<AudioChunk>) queue) {
                queueLength += chunk.length;
            }
        }

        // Padding example: with mbs 3000 and queueLength 1000, one 2000-byte silence chunk is
        // added. A shortfall above 10240 is filled in 10240-byte steps.
        int mbs = narrowband ? minBufferNb : minBufferWb;
        if (queueLength < mbs) {
            Debugger.i(tag, "Ensure minBufSize is met " + queueLength + " < " + mbs);

            while (queueLength < mbs) {
                chunks = mbs - queueLength;
                if (chunks > 10240) {
                    chunks = 10240;
                }

                addSilence(chunks);
                queueLength += chunks;
            }
        }

        return true;
    }

    // Prefers the live track's stream type, read under the player's lock. With no track, it falls
    // back to the attributes' volume control stream on API 26 and up. It returns -1 if that stream
    // is Integer.MIN_VALUE or the API is older. audioAttributes must be set by then on API 26 and
    // up.
    public final int getStreamType() {
        int streamType;
        synchronized(this) {
            if (track != null) {
                streamType = track.getStreamType();
                return streamType;
            }
        }

        streamType = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int vcs = audioAttributes.getVolumeControlStream();
            if (vcs != Integer.MIN_VALUE) {
                streamType = vcs;
            }
        }

        return streamType;
    }

    // Leaving continuous playback forces expectData back to true.
    public final void setContinuousPlayback(boolean continuousPlayback) {
        String tag = this.tag;
        Debugger.i(tag, "setModeContinuousPlayback=" + continuousPlayback);
        this.continuousPlayback = continuousPlayback;
        if (!continuousPlayback && !expectData) {
            setExpectData(true);
        }
    }

    // Places silence ahead of everything queued by inserting at index 0, with the same 16-frame
    // chunking as addWarmupSilence. The inserted chunks end up in reverse order, which does not
    // matter since they are all silence.
    public final void prependWarmupSilence(int frameCount) {
        Debugger.i(tag, "prependWarmupSilence, count=" + frameCount);
        synchronized (queue) {
            while(frameCount > 16) {
                AudioChunk chunk = new AudioChunk(0, silenceBuffer, 10240);
                queue.insertElementAt(chunk, 0);
                frameCount -= 16;
            }

            if (frameCount > 0) {
                AudioChunk chunk = new AudioChunk(0, silenceBuffer, frameCount * frameBytes);
                queue.insertElementAt(chunk, 0);
            }

        }
    }

    public final void setNarrowband(boolean narrowband) {
        Debugger.i(tag, "setNarrowband: " + narrowband);
        this.narrowband = narrowband;
        // Bytes per frame of 16-bit mono audio: 160 samples give 320 bytes in narrowband, and 320
        // samples give 640 otherwise.
        frameBytes = ((narrowband) ? 160 : 320) * 2;
    }

    /**
     * Hands the player over to another stream (the RX call changed): the queued chunks of the last
     * one are dropped and its decoder starts afresh, while playback and the silence debt go on.
     */
    public final void reset() {
        Debugger.i(tag, "reset, drop " + queue.size() + " chunks");
        synchronized (queue) {
            queue.clear();
        }
        silenceFrames = 0;
        updateDecoder();
    }

    /** Queues the call's jitter buffer: frames of silence that the voice behind it is held back by. */
    public final void addJitterBuffer(int frames) {
        jitterFrames = frames;
        addWarmupSilence(frames);
    }

    public final void addSilence(int size) {
        AudioChunk chunk = new AudioChunk(0, silenceBuffer, size);
        synchronized(queue) {
            queue.addElement(chunk);
        }
    }

    // Idle means stopped and holding no track. A stopped player that still holds its track is not
    // idle.
    public final boolean isIdle() {
        return !playing && track == null;
    }

    // Always tears down a ready decoder first, so a call while playing and expecting data restarts
    // the decoder from a clean state. It then initialises the decoder only in that case, and
    // applies volumeBoost only when it is positive. The work is locked on the decoder, and a
    // player without a decoder does nothing.
    public final void updateDecoder() {
        if (decoder != null) {
            synchronized(decoder) {
                if (decoderReady) {
                    Debugger.i(tag, "cleanup decoder");
                    decoder.cleanupDecoder();
                    decoderReady = false;
                }

                if (playing && expectData) {
                    Debugger.i(tag, "init decoder");
                    decoder.initDecoder();
                    if (volumeBoost > 0) {
                        Debugger.i(tag, "set volume boost to " + volumeBoost);
                        decoder.setDecoderGain(volumeBoost);
                    }

                    decoderReady = true;
                }

            }
        }
    }

}
