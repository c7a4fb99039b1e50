package app.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.core.platform.MediaListener;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.opus.Opus;

import app.audio2.RouteChangeListener;

/**
 * The microphone of VoiceAudioController. Its thread, started on the first startRecording, reads
 * the AudioRecord while recording is wanted and hands each blob's worth of PCM to the controller's
 * recording listener (which encodes it through readSamples), then flushes it; when recording stops the controller
 * hears recorderStopped on its handler.
 */
public final class Recorder extends Thread {
    private static final String TAG = "Recorder";

    public final Opus encoder;
    public final PlatformTunables tunables;
    public final Handler handler;
    public VoiceAudioController owner;
    /** The audio source asked for (MediaRecorder.AudioSource), and the one the open record uses. */
    public int micSource = MediaRecorder.AudioSource.MIC;
    public int sourceId = -1;
    public AudioRecord audioRecord;
    public AudioDeviceInfo preferredDevice;
    public AudioDeviceInfo routedDevice;
    public boolean narrowband = false;
    /** The thread runs. */
    public boolean started = false;
    /** Recording is wanted, from startRecording to stopRecording. */
    public boolean active = false;
    /** A start that the thread has not taken yet: a stop before it does is reported by stopRecording. */
    public boolean startPending = false;
    public boolean released = false;
    public boolean vocoderReady = false;
    public volatile RecorderState state = RecorderState.IDLE;

    public Recorder(Opus encoder, PlatformTunables tunables, Handler handler) {
        super("Recorder");
        this.encoder = encoder;
        this.tunables = tunables;
        this.handler = handler;
    }

    public final void setNarrowband(boolean narrowband) {
        Debugger.i(TAG, "setNarrowband: " + narrowband);
        synchronized (this) {
            if (this.narrowband != narrowband) {
                this.narrowband = narrowband;
                // The sample rate changes, so the record is opened again on the next start.
                if (this.audioRecord != null && !this.active && this.state == RecorderState.PREPARED) {
                    closeRecord();
                }
            }
        }
    }

    /** Opens the AudioRecord for the current source and rate, unless one is open. */
    public final synchronized void prepareRecording() {
        if (this.audioRecord != null || this.released) {
            return;
        }
        int rate = this.narrowband ? 8000 : 16000;
        int min = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            AudioRecord record = new AudioRecord(this.micSource, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, this.encoder.getPcmLen() * 4));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                Debugger.e(TAG, "AudioRecord not initialized, source=" + this.micSource);
                record.release();
                return;
            }
            if (this.preferredDevice != null) {
                record.setPreferredDevice(this.preferredDevice);
            }
            record.addOnRoutingChangedListener(new RouteChangeListener(this, 0), this.handler);
            this.audioRecord = record;
            this.sourceId = this.micSource;
            this.state = RecorderState.PREPARED;
            Debugger.i(TAG, "prepared source=" + this.micSource + ", rate=" + rate);
        } catch (RuntimeException e) {
            Debugger.e(TAG, "Fail to create AudioRecord: " + e);
        }
    }

    public final synchronized void startRecording() {
        if (this.released) {
            return;
        }
        Debugger.i(TAG, "startRecording");
        if (!this.active) {
            this.startPending = true;
        }
        this.active = true;
        this.state = RecorderState.STARTING;
        if (!this.started) {
            this.started = true;
            start();
        }
        notifyAll();
    }

    public final synchronized void stopRecording() {
        Debugger.i(TAG, "stopRecording, state=" + this.state);
        if (this.active) {
            this.active = false;
            if (this.startPending) {
                // The thread has not woken for this start and goes on waiting, so no read loop ends
                // to tell the controller: the stop is reported here, as the controller's core waits
                // for it (the floor release is sent once recording has completed).
                this.startPending = false;
                this.state = this.audioRecord != null ? RecorderState.PREPARED : RecorderState.IDLE;
                this.owner.handler.post(this.owner::recorderStopped);
            } else {
                this.state = RecorderState.STOPPING;
            }
            notifyAll();
        }
    }

    /** Ends the thread and frees the microphone. */
    public final synchronized void release() {
        this.released = true;
        this.active = false;
        notifyAll();
        if (!this.started) {
            closeRecord();
        }
    }

    private void closeRecord() {
        if (this.audioRecord != null) {
            this.audioRecord.release();
            this.audioRecord = null;
        }
        this.state = RecorderState.IDLE;
    }

    @Override
    public final void run() {
        while (true) {
            AudioRecord record;
            synchronized (this) {
                while (!this.active && !this.released) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
                if (this.released) {
                    closeRecord();
                    this.vocoderReady = false;
                    return;
                }
                this.startPending = false;
                prepareRecording();
                record = this.audioRecord;
                if (record == null) {
                    this.active = false;
                    this.state = RecorderState.IDLE;
                    this.owner.handler.post(this.owner::recorderStopped);
                    continue;
                }
                record.startRecording();
                this.vocoderReady = true;
                this.state = RecorderState.RECORDING;
            }
            short[] pcm = new short[this.encoder.getPcmLen()];
            while (this.active) {
                if (this.state == RecorderState.STARTING) {
                    this.state = RecorderState.RECORDING;
                }
                int read = 0;
                while (read < pcm.length && this.active) {
                    int n = record.read(pcm, read, pcm.length - read);
                    if (n < 0) {
                        Debugger.e(TAG, "AudioRecord read error " + n);
                        this.active = false;
                        break;
                    }
                    read += n;
                }
                if (read == pcm.length) {
                    MediaListener listener = this.owner.getRecordingListener();
                    if (listener != null) {
                        listener.onSamples(pcm.clone());
                        // as the emergency recorder does after its frames: the data path sends
                        // what it has queued (RecordCompleteTask, flow enabled)
                        listener.flush();
                    }
                }
            }
            synchronized (this) {
                record.stop();
                if (this.state == RecorderState.STOPPING || this.state == RecorderState.RECORDING) {
                    this.state = RecorderState.PREPARED;
                }
                if (record.getSampleRate() != (this.narrowband ? 8000 : 16000)) {
                    closeRecord();
                }
            }
            this.owner.handler.post(this.owner::recorderStopped);
        }
    }
}
