package app.audio2;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import com.milalia.eptt.jcommon.Debugger;

import primer.SatellitePrimer;

/**
 * The playout thread of an AudioPlayer, started by VoiceAudioController.startPlayer: it opens the
 * AudioTrack on the player's output, plays the queued chunks (decoded voice blobs, tones and
 * silence) while the player plays, fills gaps with silence frames that it counts as silence debt,
 * and closes the track once the player stops and its queue is drained. The controller hears of
 * the stop on its handler (runPending), where a restart asked for meanwhile is done.
 */
public final class PrimingThread extends Thread {
    /** Counts the playout threads started, for their names. */
    public static int sequence = 0;
    public final Object target;

    public PrimingThread(Object target) {
        super("Player-" + (++sequence));
        this.target = target;
    }

    @Override
    public final void run() {
        // The satellite primer (PttMessageHandler) runs its priming loop on this thread too.
        if (this.target instanceof SatellitePrimer) {
            ((SatellitePrimer) this.target).prime();
            return;
        }
        AudioPlayer player = (AudioPlayer) this.target;
        int sampleRate = player.narrowband ? 8000 : 16000;
        int minBuffer = player.narrowband ? player.minBufferNb : player.minBufferWb;
        AudioTrack track = null;
        try {
            track = new AudioTrack.Builder()
                    .setAudioAttributes(player.audioAttributes)
                    .setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                    .setBufferSizeInBytes(Math.max(minBuffer, 2 * player.frameBytes))
                    .setTransferMode(AudioTrack.MODE_STREAM).build();
            if (player.preferredDevice != null) {
                track.setPreferredDevice(player.preferredDevice);
            }
            track.addOnRoutingChangedListener(new RouteChangeListener(this, 1), player.handler);
            track.play();
        } catch (Exception e) {
            Debugger.e(player.tag, "Failed to start audio track: " + e);
            if (track != null) {
                track.release();
            }
            synchronized (player) {
                player.playing = false;
            }
            player.handler.post(new DeferredTask(this, 0));
            return;
        }
        synchronized (player) {
            player.track = track;
        }
        player.updateDecoder();
        player.startTime = SystemClock.elapsedRealtime();
        player.writeTime = 0L;
        short[] pcm = new short[16 * player.frameBytes / 2];
        byte[] bytes = new byte[pcm.length * 2];
        boolean played = false;
        while (true) {
            AudioChunk chunk = null;
            synchronized (player.queue) {
                if (!player.queue.isEmpty()) {
                    chunk = (AudioChunk) player.queue.remove(0);
                }
            }
            if (chunk == null) {
                if (!player.playing) {
                    break;
                }
                // What was queued (a tone such as the floor grant) has played out: the controller
                // starts a recording that waited for it.
                if (played) {
                    played = false;
                    player.handler.post(player.owner::startPendingRecord);
                }
                // A gap: one frame of silence, owed back by the next silence blobs.
                write(player, track, player.silenceBuffer, 0, player.frameBytes);
                player.silenceDebt++;
                player.silenceFrames++;
                if (player.silenceFrames >= player.tunables.playerMaxNumSilentFrames) {
                    if (!player.continuousPlayback) {
                        Debugger.i(player.tag, "No audio for " + player.silenceFrames + " frames. Stop.");
                        synchronized (player) {
                            player.playing = false;
                        }
                    } else if (player.expectData) {
                        player.setExpectData(false);
                    }
                }
            } else if (chunk.chunkType == 1) {
                int samples = 0;
                if (player.decoder != null) {
                    synchronized (player.decoder) {
                        if (player.decoderReady) {
                            samples = player.decoder.decode(chunk.data, chunk.length, pcm);
                        }
                    }
                }
                for (int i = 0; i < samples; i++) {
                    bytes[2 * i] = (byte) pcm[i];
                    bytes[2 * i + 1] = (byte) (pcm[i] >> 8);
                }
                player.silenceFrames = 0;
                write(player, track, bytes, 0, samples * 2);
                played = true;
            } else {
                player.silenceFrames = 0;
                write(player, track, chunk.data, chunk.offset, chunk.length);
                played = true;
            }
        }
        if (player.delayNanos > 0) {
            SystemClock.sleep(player.delayNanos);
        }
        Debugger.i(player.tag, "AUDIO PLAYER STOP after " + player.writeCount + " writes");
        track.stop();
        track.release();
        synchronized (player) {
            player.track = null;
            player.beepPending = false;
        }
        player.updateDecoder();
        player.handler.post(new DeferredTask(this, 0));
    }

    /**
     * Writes to the track and keeps the playout at the track's rate: when the frames written run
     * ahead of the time played by more than the minimum buffer, the thread waits.
     */
    private static void write(AudioPlayer player, AudioTrack track, byte[] data, int offset, int length) {
        if (length <= 0) {
            return;
        }
        track.write(data, offset, length);
        player.writeCount++;
        player.lastWriteTime = player.writeTime;
        player.writeTime += length * 20L / player.frameBytes;
        long ahead = player.startTime + player.writeTime - SystemClock.elapsedRealtime() - 100;
        if (ahead > 0) {
            SystemClock.sleep(ahead);
        }
    }

    /** On the controller's handler once the track is closed: tells the controller, restarts if asked. */
    public final void runPending() {
        AudioPlayer player = (AudioPlayer) this.target;
        player.owner.onPlayerStopped(player);
        if (player.restartPending) {
            player.restartPending = false;
            player.owner.startPlayer(player);
        }
    }
}
