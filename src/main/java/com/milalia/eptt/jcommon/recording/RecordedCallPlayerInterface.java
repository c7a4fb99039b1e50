/*
 * Contract between the recorded-call player and its users. It defines the Listener callbacks and
 * their Error codes, the Voice output, which adds four recorded-playback methods to AudioStream,
 * the player operations, and two constants. In this package RecordedCallPlayer implements the
 * player, PlayerThread calls the Listener from its own thread, and PlayerThread and
 * RecordedVoiceSink drive the Voice.
 */
package com.milalia.eptt.jcommon.recording;

import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.platform.AudioStream;
import com.milalia.eptt.core.platform.MediaListener;
import com.milalia.eptt.core.platform.PacketBuffer;

import java.util.List;

public interface RecordedCallPlayerInterface {
    /**
     * In RecordedCallPlayer these callbacks run on the player thread, not on the thread that
     * called play().
     */
    interface Listener {
        /**
         * PlayerThread raises PLAYBACK_FAILURE, PLAYER_STARTUP_FAILURE and GENERAL.
         */
        enum Error {
            INTERRUPTED,
            FILE_CORRUPTED,
            PLAYBACK_FAILURE,
            PLAYER_STARTUP_FAILURE,
            GENERAL
        }
        void playbackStarted(RecordedTalkBurst talkBurst, int startIndex, int numberOfTalkBursts);
        void playbackPaused(RecordedTalkBurst talkBurst);
        /**
         * playbackFrame is the stream position within the burst; currentCallPlaybackFrame adds the
         * burst's callFrameStart to it.
         */
        void playbackProgress(RecordedTalkBurst talkBurst, int playbackFrame, int currentCallPlaybackFrame);
        void playbackError(RecordedTalkBurst talkBurst, Error error, String reason);
        void playbackComplete(RecordedTalkBurst talkBurst);
    }

    /**
     * PlayerThread starts output, calls enqueue(buffer, false) to get a blob's frame count, passes
     * each blob to playRecordedVoiceBlob, and stops output on exit.
     */
    interface Voice extends AudioStream {
        @Override
        int available();

        @Override
        int drop(int pos);

        @Override
        int writeAt(int pos, PacketBuffer buffer);

        @Override
        int enqueue(PacketBuffer buffer);

        @Override
        int enqueue(PacketBuffer buffer, boolean flag);

        @Override
        PacketBuffer readSamples(short[] samples);

        @Override
        void setRange(int defaultValue, int step);

        @Override
        void setListener2(int pos, MediaListener listener);

        @Override
        int getListener();

        @Override
        PacketBuffer extract(int seq, int player);

        @Override
        void skip(int seq);

        @Override
        int peek(int pos);

        @Override
        int getCount(int pos);

        @Override
        int getLevel(int pos);

        @Override
        int getDelay(int pos);

        @Override
        int getLoss(int pos);

        /** Check whether this voice is available to play. */
        boolean isAvailable();

        /** Start playback of recorded voice */
        int startRecordedVoicePlayback();

        /** Play recorded burst on voice, i.e., buffer data. */
        int playRecordedVoiceBlob(PacketBuffer p);

        /** Stop playback */
        int stopRecordedVoicePlayback();
    }

    List<RecordedTalkBurst> getRecordedTalkBursts(CallHistEntry entry);
    boolean play(RecordedTalkBurst talkBurst);
    void pause();
    boolean resume();
    void stop();
    boolean skipReverse();
    boolean skipForward();

    void setListener(Listener listener);
    boolean hasRecordedTalkBursts(CallHistEntry entry);
    boolean hasAnyRecordedTalkBursts(CallHistEntry entry);

    /**
     * Bursts with fewer frames than this are skipped by getRecordedTalkBursts and
     * hasRecordedTalkBursts.
     */
    int MIN_BURST_LEN = 5;
    /**
     * RecordedCallPlayer.skipForward passes this value to the stream's skipForward.
     */
    int SKIP_TIME = 500;
}
