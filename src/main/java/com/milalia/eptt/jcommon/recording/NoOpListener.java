/*
 * Listener whose callbacks all do nothing. RecordedCallPlayer installs it as its default and falls
 * back to it when setListener receives null, so callbacks can be invoked without null checks.
 */
package com.milalia.eptt.jcommon.recording;

final class NoOpListener implements RecordedCallPlayerInterface.Listener {
  public final void playbackStarted(RecordedTalkBurst talkBurst, int startIndex, int numberOfTalkBursts) {
  }
  public final void playbackPaused(RecordedTalkBurst talkBurst) {}
  public final void playbackProgress(RecordedTalkBurst talkBurst, int playbackFrame, int currentCallPlaybackFrame) {}
  public final void playbackError(RecordedTalkBurst talkBurst, Error error, String reason) {}
  public final void playbackComplete(RecordedTalkBurst talkBurst) {}
}
