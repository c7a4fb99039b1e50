/*
 * A nested enum naming four playback states: stopped, playing, paused and ended.
 */
package com.milalia.eptt.android.domain;

public final class RecordingPlaybackState {

    public enum States {STOPPED, PLAYING, PAUSED, ENDED}
}
