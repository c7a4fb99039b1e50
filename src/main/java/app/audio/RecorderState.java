package app.audio;

/** Where the Recorder's microphone stands. */
public enum RecorderState {
    IDLE,
    PREPARED,
    STARTING,
    RECORDING,
    STOPPING
}
