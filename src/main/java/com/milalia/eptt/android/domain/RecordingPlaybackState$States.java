package com.milalia.eptt.android.domain;

/**
 * PAUSED is a state of its own, separate from STOPPED.
 */
public enum RecordingPlaybackState$States {STOPPED, PLAYING, PAUSED}
