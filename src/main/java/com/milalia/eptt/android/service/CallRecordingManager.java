/*
 * Manages recorded talk bursts of calls, kept in one directory per code: the constructor builds a
 * CallRecorder and a RecordedCallPlayer over that directory, then starts hourly pruning on a
 * Handler bound to the given looper. Pruning walks recent call history and deletes the files of
 * calls older than retentionHours, matching files by the voiceRecorderUuid prefix of their names.
 * Playback and lookup calls are passed straight to the player. quitRecording ends the cycle: it
 * cancels the pending prune, deletes every file in the directory, stops playback and drops both
 * recorder and player.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.audio.VoiceAudioController;
import app.dispatch.TaggedDispatcher;
import app.messages.EcDsaKeyStore;
import recording.CallRecorder;

import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.recording.RecordedCallPlayer;
import com.milalia.eptt.jcommon.recording.RecordedCallPlayerInterface;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

import java.io.File;
import java.util.List;

public final class CallRecordingManager implements RecordedCallPlayerInterface {
    public final TaggedDispatcher callHistory;
    public final Context context;
    public final String code;
    public CallRecorder recorder;
    public RecordedCallPlayer player;
    /**
     * Runnable that pruneOldRecordings posts one hour ahead; pruneOldRecordings and quitRecording
     * both remove it. It is created first in the constructor because pruning uses it.
     */
    public final androidx.activity.b_2 cleanupTask;
    /**
     * Hours a call's recordings are kept. A negative value turns pruning off, and
     * pruneOldRecordings then schedules no further run.
     */
    public final int retentionHours;
    public final Handler handler;

    public CallRecordingManager(Context context, VoiceAudioController audioController, EcDsaKeyStore keyStore, TaggedDispatcher callHistory, String code, int retentionHours, Looper looper) {
        super();
        this.cleanupTask = new androidx.activity.b_2(14, this);
        Debugger.s("ESCCPM", "initRecording: code=".concat(code));
        this.context = context;
        this.callHistory = callHistory;
        this.code = code;
        this.retentionHours = retentionHours;
        // The handler must exist before pruneOldRecordings runs below, since that method removes
        // and posts the cleanup task on it.
        this.handler = new Handler(looper);
        File recordingDir = this.getRecordingDirectory();
        this.recorder = new CallRecorder(recordingDir);
        this.recorder.retentionHours = this.retentionHours;
        this.recorder.setActive(true);
        // The player is assigned before the first prune because pruneOldRecordings does nothing
        // while player is null.
        this.player = new RecordedCallPlayer(recordingDir, audioController, keyStore);
        this.pruneOldRecordings();
    }

    // Deletes talk bursts of calls older than the retention period and reschedules itself hourly.
    public final void pruneOldRecordings() {
        // Any pending run is cancelled first, so calling this directly never leaves two prunes
        // queued.
        this.handler.removeCallbacks(this.cleanupTask);
        if(this.player != null) {
            // With retentionHours 24 this gives 86,400,000 ms. The long cast keeps large hour
            // counts from overflowing int.
            long retentionMs = ((long)this.retentionHours) * 3600000L;
            if(this.retentionHours >= 0) {
                AbstractCallHistEntry[] historyEntries = this.callHistory.getRecentCalls();
                long now = System.currentTimeMillis();
                long threshold = now - retentionMs;
                if(historyEntries != null) {
                    for(AbstractCallHistEntry history : historyEntries) {
                        // Entry timestamps are in seconds, hence the factor 1000. With now at
                        // 100,000,000 ms and 24 hours of retention, the threshold is 13,600,000.
                        // An entry at 13,000 s (13,000,000 ms) is below it, so its files are
                        // deleted.
                        if(history != null && (((CallHistEntry)history).timestamp * 1000L) < threshold) {
                            String voiceRecorderUuid = ((CallHistEntry)history).voiceRecorderUuid == null ? null : ((CallHistEntry)history).voiceRecorderUuid.toString();
                            File recordingDir = getRecordingDirectory();
                            // A file belongs to a call when its name starts with that call's
                            // voiceRecorderUuid string. An entry without a uuid, or a directory
                            // that cannot be listed, is skipped.
                            File[] recordingFiles = (recordingDir == null || voiceRecorderUuid == null) ? null : recordingDir.listFiles(new PrefixFilter(voiceRecorderUuid));
                            if(recordingFiles != null) {
                                Debugger.i("ESCCPM", "deleteTalkBurstsForCall: count=" + recordingFiles.length + ", " + history);
                                for(File file : recordingFiles) {
                                    try {
                                        file.delete();
                                    } catch(SecurityException e) {
                                        Debugger.w("ESCCPM", "Fail deleteTalkBurstsForCall: " + file.getName() + ", " + e);
                                    }
                                }
                            }
                        }
                    }
                }
                this.recorder.setActive(true);
                // The next pass runs 3,600,000 ms later on the handler's looper. This line is
                // reached only when player is non-null and retentionHours is at least 0.
                this.handler.postDelayed(this.cleanupTask, 60 * 60 * 1000L);
            }
        }
    }

    /**
     * Deletes the talk bursts recorded for the recents entry with this row id: the files whose
     * names start with its voiceRecorderUuid. An unknown entry, or one without a recording, deletes
     * nothing.
     */
    public final void delete(long id) {
        AbstractCallHistEntry entry = this.callHistory.findRecentCall(id);
        String voiceRecorderUuid = (entry == null || ((CallHistEntry)entry).voiceRecorderUuid == null) ? null : ((CallHistEntry)entry).voiceRecorderUuid.toString();
        File recordingDir = getRecordingDirectory();
        File[] recordingFiles = (recordingDir == null || voiceRecorderUuid == null) ? null : recordingDir.listFiles(new PrefixFilter(voiceRecorderUuid));
        // The count is logged as null when nothing could be listed, which tells it apart from 0,
        // an empty match.
        Debugger.i("ESCCPM", "deleteCallRecording: id=" + id + ", count=" + (recordingFiles == null ? null : Integer.valueOf(recordingFiles.length)));
        if(recordingFiles != null) {
            for(File file : recordingFiles) {
                try {
                    file.delete();
                } catch(SecurityException e) {
                    Debugger.w("ESCCPM", "Fail deleteCallRecording: " + file.getName() + ", " + e);
                }
            }
        }
    }

    /**
     * One directory per code, shared by the recorder, the player, pruning and deletion; for
     * example, code "abc" gives the name "abc-recording".
     */
    public final File getRecordingDirectory() {
        return this.context.getDir(this.code + "-recording", Context.MODE_PRIVATE);
    }

    public final void quitRecording() {
        StringBuilder builder = new StringBuilder("quitRecording: ");
        com.bumptech.glide.d_2.u(builder, this.code, "ESCCPM");
        // Cancelled first so that a pending prune cannot run against the player that is nulled
        // below.
        this.handler.removeCallbacks(this.cleanupTask);
        if(this.code != null) {
            File recordingDir = this.getRecordingDirectory();
            // Deletes every file in the directory, not just one call's files, and only when code
            // is set.
            File[] files = recordingDir == null ? null : recordingDir.listFiles();
            Debugger.w("ESCCPM", "deleteAllTalkBursts: " + (files == null ? null : Integer.valueOf(files.length)));
            if(files != null) {
                for(File file : files) {
                    try {
                        file.delete();
                    } catch(SecurityException e) {
                        Debugger.w("ESCCPM", "Fail deleteAllTalkBursts: " + file.getName() + ", " + e);
                    }
                }
            }
        }

        // stop() must come before player is nulled, because it delegates to the player.
        this.stop();
        // After this, a later pruneOldRecordings returns without rescheduling.
        this.recorder = null;
        this.player = null;
    }

    // com.milalia.eptt.jcommon.recording.RecordedCallPlayerInterface

    @Override
    public final List getRecordedTalkBursts(CallHistEntry entry) {
        // This method and the ones below forward unchanged to player, so they need the player that
        // quitRecording nulls.
        return this.player.getRecordedTalkBursts(entry);
    }

    @Override
    public final boolean hasAnyRecordedTalkBursts(CallHistEntry entry) {
        return this.player.hasAnyRecordedTalkBursts(entry);
    }

    @Override
    public final boolean hasRecordedTalkBursts(CallHistEntry entry) {
        return this.player.hasRecordedTalkBursts(entry);
    }

    @Override
    public final void pause() {
        this.player.pause();
    }

    @Override
    public final boolean play(RecordedTalkBurst burst) {
        return this.player.play(burst);
    }

    @Override
    public final boolean resume() {
        return this.player.resume();
    }

    @Override
    public final void setListener(com.milalia.eptt.jcommon.recording.RecordedCallPlayerInterface.Listener listener) {
        this.player.setListener(listener);
    }

    @Override
    public final boolean skipForward() {
        return this.player.skipForward();
    }

    @Override
    public final boolean skipReverse() {
        return this.player.skipReverse();
    }

    @Override
    public final void stop() {
        this.player.stop();
    }
}
