/*
 * Finds the recorded talk bursts of a call and plays them one at a time. Burst files sit in
 * recordingDir and their names start with the call's recorder UUID; the listing methods split each
 * name on '-' to get the timestamp, user, sequence start and frame count, and drop bursts shorter
 * than MIN_BURST_LEN. play() creates a PlayerThread for a single burst. This object is the state
 * and monitor shared with that thread: the synchronized pause, resume and stop set the paused and
 * stopped flags that the thread polls, and resume and stop call notifyAll to wake it while it
 * waits. The static accessors give the thread access to the private fields.
 */
package com.milalia.eptt.jcommon.recording;

import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.FrameInputStream;
import com.milalia.eptt.jcommon.VoicePrivacyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RecordedCallPlayer implements RecordedCallPlayerInterface
{
    /**
     * Directory that is searched for burst files and against which the player thread resolves each
     * burst's file name.
     */
    protected java.io.File recordingDir;
    private final RecordedCallPlayerInterface.Voice voice;
    private final VoicePrivacyManager cipher;

    private PlayerThread playerThread = null;
    /**
     * Set by stop() and by the player thread on exit, cleared by play(); the thread reads it under
     * this object's lock.
     */
    protected boolean stopped = false;
    /**
     * Assigned by the player thread when it opens a burst and null before the first play(); the
     * skip methods read it without holding the lock.
     */
    private FrameInputStream seekable = null;

    /**
     * Set by pause(), stop() and the player thread's exit, cleared by play() and resume(); the
     * thread waits on this object while it is true.
     */
    private boolean paused = false;

    /**
     * Holds the no-op listener that setListener falls back to.
     */
    private Listener defaultListener;  // Always set by constructor, can never be null
    private Listener listener;

    public RecordedCallPlayer(final java.io.File recordingDir, final RecordedCallPlayerInterface.Voice voice,
                              final VoicePrivacyManager cipher) {
        super();
        this.recordingDir = recordingDir;
        this.voice = voice;
        this.cipher = cipher;
        this.defaultListener = new NoOpListener();
        this.listener = defaultListener;
    }

    public static FrameInputStream getSeekable(final RecordedCallPlayer player) {
        return player.seekable;
    }

    public static RecordedCallPlayerInterface.Voice getVoice(final RecordedCallPlayer player) {
        return player.voice;
    }

    public static VoicePrivacyManager getCipher(final RecordedCallPlayer player) {
        return player.cipher;
    }

    public static Listener getListener(final RecordedCallPlayer player) {
        return player.listener;
    }

    public static boolean isPaused(final RecordedCallPlayer player) {
        return player.paused;
    }

    public static void markPaused(final RecordedCallPlayer player) {
        player.paused = true;
    }

    public static void clearPlayerThread(final RecordedCallPlayer player) {
        player.playerThread = null;
    }

    /**
     * Returns null when the call has no UUID, when listFiles returns null (the directory is
     * missing or cannot be read), or when no file matches. Returns an empty list when files match
     * but none qualifies. A non-numeric field makes a parse method throw NumberFormatException,
     * which propagates to the caller.
     */
    final public List<RecordedTalkBurst> getRecordedTalkBursts(final CallHistEntry call) {
        List<RecordedTalkBurst> bursts = null;
        String callUuid = (call.voiceRecorderUuid != null ? call.voiceRecorderUuid.toString() : null);

        String prefix = (call.voiceRecorderUuid != null ? call.voiceRecorderUuid.toString() : null);
        java.io.File[] matchingRecordingFiles = (prefix != null
                ? this.recordingDir.listFiles(new FileNamePrefixFilter(prefix))
                : null
        );

        if ((matchingRecordingFiles != null) && (matchingRecordingFiles.length > 0)) {
            int numOfCallTalkBursts = matchingRecordingFiles.length;
            ArrayList<RecordedTalkBurst> burstCache = new ArrayList<>(numOfCallTalkBursts);
            for (int i = 0; i < numOfCallTalkBursts; i++) {
                // A usable name has exactly 9 dash-separated fields. Fields 0 to 4 are not read; 5
                // is the timestamp in seconds, 6 the user id, 7 the global sequence start, and 8
                // has the form frames.extension.
                String[] fnqt = matchingRecordingFiles[i].getName().split("-");
                if (fnqt.length == 9) {
                    RecordedTalkBurst rtb = new RecordedTalkBurst();
                    //The uuid for a call is a string
                    rtb.uuid = callUuid;
                    rtb.ts = Long.parseLong(fnqt[5]);
                    // ts holds seconds, and Date expects milliseconds.
                    rtb.timestamp = new java.util.Date(1000L * rtb.ts);
                    rtb.userId = Integer.parseInt(fnqt[6]);
                    rtb.globalSequenceStart = Integer.parseInt(fnqt[7]);

                    /* Within fnqt[8], find the total frames */
                    String[] fstl;
                    // The dot is escaped because split takes a regular expression. "120.x" gives
                    // the parts "120" and "x", so totalFrames becomes 120.
                    fstl = fnqt[8].split("\\.");
                    if (fstl.length == 2) {
                        rtb.totalFrames = Integer.parseInt(fstl[0]);
                    } else {
                        DebugLogger.debug3(2, "RCP: Could not get total frames from ", fnqt[8], ", uuid=", callUuid);
                    }

                    // If the frame count could not be parsed, totalFrames keeps the value
                    // RecordedTalkBurst gave it, and that value is tested here.
                    if ((rtb.totalFrames >= MIN_BURST_LEN)) {
                        rtb.key = call.voiceRecorderKey;
                        rtb.nonce = call.voiceRecorderNonce;
                        DebugLogger.debug3(8, "RCP: Add talk burst to call uuid=", callUuid, ", uid=", rtb.userId);
                        burstCache.add(rtb);
                    } else {
                        DebugLogger.debug7(2, "RCP: Skip talk burst to call uuid=", callUuid, ", uid=", rtb.userId, ", f=", rtb.totalFrames, ", uuid=", callUuid);
                    }
                } // if fnqt len
            } /* Finished talk bursts for this call. */

            // Sorting by timestamp before the loop below means that index and callFrameStart
            // follow time order, whatever order listFiles returned.
            Collections.sort(burstCache, new TalkBurstTimestampComparator());
            int f = 0;

            for (int i = 0; i < burstCache.size(); i++) {
                // Set index, frame offset and participant details
                RecordedTalkBurst b = burstCache.get(i);
                b.index = i;  // i,starting at 0
                // callFrameStart is a running sum of the frame counts of earlier bursts: bursts of
                // 100, 40 and 60 frames start at 0, 100 and 140.
                b.callFrameStart = f;
                f += b.totalFrames;

                // Find participant details
                int userId = b.userId;
                // The originator is checked first, then the participants list is scanned in order;
                // p is set back to null after each mismatch, so it stays null when no entry has
                // this user id.
                CallHistEntry.Participant p = (call.originator != null && call.originator.userId == userId) ? call.originator : null;
                if (p == null) {
                    List<CallHistEntry.Participant> apartic = call.participants;
                    if (apartic != null) {
                        p = null;
                        Iterator<CallHistEntry.Participant> o = apartic.iterator();
                        while (true) {
                            if (!o.hasNext()) {
                                break;
                            }

                            p = o.next();
                            if (p.userId == userId) {
                                break;
                            }

                            p = null;
                        }
                    } else {
                        p = null;
                    }
                }
                if (p != null) {
                    b.username = p.username;
                    b.firstName = p.firstName;
                    b.lastName = p.lastName;
                    // isOriginator is set to true only when the originator has this user id;
                    // otherwise the burst keeps its default value.
                    if (call.originator != null && call.originator.userId == b.userId) {
                        b.isOriginator = true;
                    }
                } else {
                    DebugLogger.debug3(2, "RCP: No detail for userId=", b.userId, ", uuid=", callUuid);
                }
            }
            bursts = burstCache;
        } else {
            DebugLogger.debug1(2, "RCP: No files match uuid=", callUuid);
        }
        return bursts;
    }

    /**
     * Counts any file whose name starts with the UUID, without checking its format or frame count,
     * so it can return true where getRecordedTalkBursts keeps no burst.
     */
    final public boolean hasAnyRecordedTalkBursts(final CallHistEntry call) {
        /* Call UUID is the prefix of the file name */
        String callUuid = (call.voiceRecorderUuid != null ? call.voiceRecorderUuid.toString() : null);
        String prefix = callUuid;
        java.io.File[] matchingRecordingFiles = (prefix != null
                ? this.recordingDir.listFiles(new FileNamePrefixFilter(prefix))
                : null);
        return ((matchingRecordingFiles != null) && (matchingRecordingFiles.length > 0));
    }

    /**
     * Applies the same name and length rules as getRecordedTalkBursts and stops at the first file
     * that qualifies; a non-numeric frame count throws NumberFormatException.
     */
    final public boolean hasRecordedTalkBursts(final CallHistEntry call) {
        /* Call UUID is the prefix of the file name */
        String callUuid = (call.voiceRecorderUuid != null ? call.voiceRecorderUuid.toString() : null);
        String prefix = (call.voiceRecorderUuid != null ? call.voiceRecorderUuid.toString() : null);
        java.io.File[] matchingRecordingFiles = (prefix != null
                ? this.recordingDir.listFiles(new FileNamePrefixFilter(prefix))
                : null);
        boolean answer = false;
        if ((matchingRecordingFiles != null) && (matchingRecordingFiles.length > 0)) {
            int numOfCallTalkBursts = matchingRecordingFiles.length;
            for (int i = 0; i < numOfCallTalkBursts; i++) {
                String[] fnqt = matchingRecordingFiles[i].getName().split("-");
                if (fnqt.length == 9) {
                    /* Within fnqt[8], find the total frames */
                    String[] fstl = fnqt[8].split("\\.");
                    if (fstl.length == 2) {
                        int fFrames = Integer.parseInt(fstl[0]);
                        if (fFrames >= MIN_BURST_LEN) {
                            answer = true;
                            break;
                        } else {
                            // The user id is parsed only for the log line.
                            int uid = Integer.parseInt(fnqt[6]);
                            DebugLogger.debug7(2, "RCP: has: Skip talk burst to call uuid=", callUuid, ", uid=", uid, ", f=", fFrames, ", uuid=", callUuid);
                        }
                    } else {
                        DebugLogger.debug3(2, "RCP: has: Could not get total frames from ", fnqt[8], ", uuid=", callUuid);
                    }
                } // if fnqt len
            }

        } else {
            DebugLogger.debug1(2, "RCP: has: No files match uuid=", callUuid);
        }
        return answer;
    }

    /**
     * Audio stops at once, but the player thread notices the flag only at its next outer loop
     * check, up to one sleep later (about 920 ms). It then reports playbackPaused and waits.
     */
    public final synchronized void pause() {
        // Stop voice
        this.voice.stopRecordedVoicePlayback();
        this.paused = true;
    }

    /**
     * Returns false while a previous thread is still registered; the thread clears playerThread
     * only in its finally block. Both flags are reset before start() so that the new thread's
     * first check does not end playback at once.
     */
    public final synchronized boolean play(final RecordedTalkBurst talkBurst) {
        boolean started = false;

        DebugLogger.debug1(8, "RCP: playTalkBurst: ", talkBurst.index + ", " + this.playerThread);

        // First check that a player thread is not playing
        if (this.playerThread == null) {
            this.stopped = false;
            this.paused = false;
            this.playerThread = new PlayerThread(this, 0);
            this.playerThread.setBurst(talkBurst);
            this.playerThread.start();
            started = true;
        }
        return started;
    }

    /**
     * Does nothing after stop() or after the thread has exited, because both leave stopped set;
     * otherwise it restarts voice output and wakes the thread waiting on this object.
     */
    public final synchronized boolean resume() {
        boolean answer = false;
        if (this.paused) {
            if (!this.stopped) {
                DebugLogger.debug0(8, "RCP: start voice playback");
                this.voice.startRecordedVoicePlayback();
                this.paused = false;

                try {
                    this.notifyAll();
                    answer = true;
                } catch (IllegalMonitorStateException ex) { }
            }
        }
        return answer;
    }

    public final void setListener(final Listener l) {
        // Passing null restores the no-op listener, so listener is never null.
        this.listener = l == null ? this.defaultListener : l;
    }

    /**
     * A paused player is resumed first so that playback continues after the seek. resume() can be
     * called inside the synchronized block because Java monitors are reentrant. Returns true even
     * when no stream has been opened, and false only when an exception is thrown.
     */
    public final boolean skipForward() {
        try {
            synchronized (this) {
                if (this.paused) {
                    this.resume();
                }
            }

            /* Instruct seekable to forward */
            if (this.seekable != null) {
                this.seekable.skipForward(SKIP_TIME);
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Works like skipForward, except that the stream's skipBackward takes no distance.
     */
    public final boolean skipReverse() {
        try {
            synchronized (this) {
                if (this.paused) {
                    this.resume();
                }
            }

            /* Instruct seekable to reverse */
            if (this.seekable != null) {
                this.seekable.skipBackward();
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Voice output is not stopped here; the player thread stops it in its finally block. notifyAll
     * is needed only when the thread may be waiting because playback was paused; otherwise the
     * thread sees stopped at its next check, after its current sleep.
     */
    public final synchronized void stop() {
        DebugLogger.debug0(8, "RCP: stop voice playback");
        boolean wasPaused = this.paused;
        this.stopped = true;
        this.paused = true;
        if (wasPaused) {
            try {
                this.notifyAll();
            } catch (IllegalMonitorStateException ex) { }
        }
    }

    public static void setSeekable(final RecordedCallPlayer player, final FrameInputStream seekable) {
        player.seekable = seekable;
    }
}
