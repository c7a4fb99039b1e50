package recording;

import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.FeatureFlag;
import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

/**
 * Records the talk bursts of calls into one directory, in the files RecordedCallPlayer reads back:
 * each burst is "&lt;call uuid&gt;-&lt;seconds&gt;-&lt;user id&gt;-&lt;global sequence start&gt;-&lt;frames&gt;.vr",
 * a run of blobs, each a 3 byte header (sequence, data length, pad length) and its data and pad
 * bytes, as sent or received (ciphertext on secure calls). The call manager hands it to each
 * call's instance and data path; the instance starts a burst at each talker change, the data path
 * adds the voice blobs and ends the burst when it stops sending or playing.
 */
public final class CallRecorder implements FeatureFlag {
    /** Whether the running call is recorded: set by the call's start from checkEnabled. */
    public boolean enabled;
    /** How long the recordings are kept; with 0 nothing would be kept, so nothing is recorded. */
    public int retentionHours;

    private final File recordingDir;
    private boolean active;
    /** The open burst of each recorded call, by call uuid. */
    private final HashMap<UUID, Burst> bursts = new HashMap<>();

    /** One talk burst being recorded: its name fields and the blobs so far. */
    private static final class Burst {
        final long ts;
        final int userId;
        final int globalSequenceStart;
        final ByteArrayOutputStream blobs = new ByteArrayOutputStream();
        int frames;

        Burst(long ts, int userId, int globalSequenceStart) {
            this.ts = ts;
            this.userId = userId;
            this.globalSequenceStart = globalSequenceStart;
        }
    }

    public CallRecorder(File recordingDir) {
        this.recordingDir = recordingDir;
    }

    /** Turns recording on or off; a failed write turns it off until the next hourly prune. */
    public synchronized void setActive(boolean active) {
        this.active = active;
    }

    /** Whether a call started now is recorded: active, keeping recordings, with a usable directory. */
    public synchronized boolean checkEnabled(boolean logReason) {
        boolean dirReady = this.recordingDir != null && (this.recordingDir.isDirectory() || this.recordingDir.mkdirs());
        boolean answer = this.active && this.retentionHours != 0 && dirReady;
        if (!answer && logReason) {
            DebugLogger.debug5(2, "RVRE: recording off, active=", this.active, ", retention=", this.retentionHours,
                    ", dir ready=", dirReady);
        }
        return answer;
    }

    /** Whether a failed write (storage full) has turned recording off until the next hourly prune. */
    public synchronized boolean isStorageLimitExceeded(boolean logReason) {
        if (!this.active && logReason) {
            DebugLogger.debug0(2, "RVRE: recording off, storage limit exceeded");
        }
        return !this.active;
    }

    /** Ends the call's open burst and starts a new one for userId, at ts seconds. */
    public synchronized void addTalkBurst(UUID callId, long ts, int userId, int globalSequenceStart) {
        stopRecording(callId);
        this.bursts.put(callId, new Burst(ts, userId, globalSequenceStart));
    }

    /** Adds one voice blob (data and pad, with its frame count in flags) to the call's open burst. */
    public synchronized void record(UUID callId, int sequence, PacketBuffer blob) {
        Burst burst = this.bursts.get(callId);
        if (burst == null) {
            return;
        }
        int size = blob.offset + blob.length;
        if (blob.data == null || blob.offset <= 0 || blob.length < 0 || size > 255 || size > blob.data.length) {
            DebugLogger.debug4(2, "RVRE: skip blob of ", blob.offset, " bytes, ", blob.length, " pad");
            return;
        }
        burst.blobs.write(sequence & 0xFF);
        burst.blobs.write(blob.offset);
        burst.blobs.write(blob.length);
        burst.blobs.write(blob.data, 0, size);
        burst.frames += blob.flags;
    }

    /** Ends the call's open burst, writing its file when it holds any frame. */
    public synchronized void stopRecording(UUID callId) {
        Burst burst = this.bursts.get(callId);
        if (burst == null || burst.frames == 0) {
            return;
        }
        this.bursts.put(callId, null);
        RecordedTalkBurst named = new RecordedTalkBurst();
        named.uuid = callId.toString();
        named.ts = burst.ts;
        named.userId = burst.userId;
        named.globalSequenceStart = burst.globalSequenceStart;
        named.totalFrames = burst.frames;
        File file = new File(this.recordingDir, named.getFilename());
        try (FileOutputStream out = new FileOutputStream(file)) {
            burst.blobs.writeTo(out);
        } catch (IOException e) {
            DebugLogger.debug3(1, "RVRE: fail to write ", file.getName(), ": ", e);
            file.delete();
            this.active = false;
        }
    }

    /** Drops every call's open burst unwritten, as when the calls ended; logs how many when asked. */
    public synchronized void abort(boolean logReason) {
        if (logReason && !this.bursts.isEmpty()) {
            DebugLogger.debug2(2, "RVRE: abort ", this.bursts.size(), " open bursts");
        }
        this.bursts.clear();
    }

    /** Ends the call's open burst and forgets the call. */
    public synchronized void closeRecording(UUID callId) {
        stopRecording(callId);
        this.bursts.remove(callId);
    }
}
