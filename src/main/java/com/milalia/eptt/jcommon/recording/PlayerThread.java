/*
 * Background thread that plays one recorded talk burst for a RecordedCallPlayer. It opens the
 * burst file from the player's recording directory as a FrameInputStream that feeds a
 * RecordedVoiceSink, and loads the burst's key into the shared cipher. It then starts voice output
 * and loops: under the player's lock it checks the stopped and paused flags and waits on the
 * player while paused; otherwise it queues up to 50 frames and sleeps for about their duration.
 * The player's synchronized play, pause, resume and stop change those flags and notify the thread.
 * On exit it resets the player, closes the stream and reports completion unless an error was
 * already reported.
 */
package com.milalia.eptt.jcommon.recording;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.jcommon.FrameInputStream;

final class PlayerThread extends java.lang.Thread {
  /**
   * The player whose fields the thread reads and writes; its monitor is the lock and wait object
   * shared with pause, resume and stop.
   */
  final RecordedCallPlayer owner;
  private RecordedTalkBurst talkBurst = null;

  private PlayerThread(final RecordedCallPlayer owner) {
    super();
    this.owner = owner;
  }

  public PlayerThread(final RecordedCallPlayer owner, final int ignored) {
    this(owner);
  }

  /**
   * Must be called before start(), because run() dereferences the burst straight away to build the
   * file path.
   */
  public final void setBurst(final RecordedTalkBurst burst) {
    this.talkBurst = burst;
  }

  public final void run() {
    int fPlayed = 0;
    boolean didFailWithError = false;

    DebugLogger.debug0(8, "RCP: player start");

    try {
      /* Create input stream */
      java.io.File recordingFile = new java.io.File(this.owner.recordingDir, this.talkBurst.getFilename());
      // The stream is published on the player so that skipForward and skipReverse on the player
      // can seek it while this thread reads from it.
      RecordedCallPlayer.setSeekable(this.owner, new FrameInputStream(
              recordingFile, new RecordedVoiceSink(RecordedCallPlayer.getVoice(this.owner), RecordedCallPlayer.getCipher(this.owner))));

      DebugLogger.debug1(8, "RCP: set keys for burst playback, gss=", this.talkBurst.globalSequenceStart);
      DebugLogger.debug1(32, "RCP: key=", Helpers.toHexString(this.talkBurst.key));
      DebugLogger.debug1(32, "RCP: nonce=", Helpers.toHexString(this.talkBurst.nonce));
      // The burst's key, nonce and global sequence start are loaded into the shared cipher before
      // the loop below pulls any blob, since RecordedVoiceSink decrypts each blob through this
      // same cipher.
      RecordedCallPlayer.getCipher(this.owner).setRecordedCallKey(this.talkBurst.key, this.talkBurst.nonce, this.talkBurst.globalSequenceStart);

      /* Start the voice playback now */
      int result = RecordedCallPlayer.getVoice(this.owner).startRecordedVoicePlayback();
      // A nonzero result means voice output did not start; returning here still runs the finally
      // block, and playbackComplete is suppressed because didFailWithError is set.
      if (result != 0) {
        DebugLogger.debug1(1, "RCP: PLAYER_STARTUP_FAILURE: ", result);
        didFailWithError = true;
        RecordedCallPlayer.getListener(this.owner).playbackError(this.talkBurst, RecordedCallPlayer.Listener.Error.PLAYER_STARTUP_FAILURE, "Failed to start player");
        return;
      } else {
        /* We are now playing */
        RecordedCallPlayer.getListener(this.owner).playbackStarted(this.talkBurst, this.talkBurst.index, this.talkBurst.totalFrames);
      }

      /* Toot time */
      long progressTime = System.currentTimeMillis();

      while (RecordedCallPlayer.getSeekable(this.owner).hasMore()) {
        boolean shouldPause;

        // The flags are read under the player's lock because pause, resume and stop change them
        // from other threads while holding the same lock.
        synchronized (this.owner) {
          if (this.owner.stopped) {
            DebugLogger.debug0(8, "RCP: stopping");
            break;
          }
          shouldPause = RecordedCallPlayer.isPaused(this.owner);
        }
        if (shouldPause) {
          DebugLogger.debug0(8, "RCP: pausing");
          RecordedCallPlayer.getListener(this.owner).playbackPaused(this.talkBurst);
          // Zeroing progressTime makes the first progress report after resuming fire immediately
          // instead of a second later.
          progressTime = 0;
          try {
            synchronized(this.owner) {
              // The flags are checked again inside the lock before waiting, so a resume() or
              // stop() that runs between the check above and this wait is not missed; both methods
              // call notifyAll while holding this lock.
              if (RecordedCallPlayer.isPaused(this.owner) && !this.owner.stopped) {
                owner.wait();
              }
            }
            // After waking, the loop goes back to the top to re-check stopped, paused and whether
            // the stream has more data.
            continue;
          } catch (InterruptedException ex) {
            DebugLogger.debug0(8, "RCP: exception thread");
          }
        }

        /* Reset count of frames to play for this pass. */
        fPlayed = 0;

        /* Enqueue frames until 1 second of data in the queue. */
        DebugLogger.debug0(8, "RCP: waking up");
        // 50 frames make up one pass, which the comment above equates to one second, i.e. 20 ms
        // per frame.
        while (fPlayed < 50 && RecordedCallPlayer.getSeekable(this.owner).hasMore()) {
          if (RecordedCallPlayer.getSeekable(this.owner).hasMore()) {
            PacketBuffer next = RecordedCallPlayer.getSeekable(this.owner).nextBlob();
            if (next == null) {
              DebugLogger.debug0(1, "RCP: PLAYBACK_FAILURE");
              didFailWithError = true;
              RecordedCallPlayer.getListener(this.owner).playbackError(this.talkBurst, RecordedCallPlayer.Listener.Error.PLAYBACK_FAILURE, "Failed to get next available voice blob");
              return;
            }
            /* Enqueue */
            int frames = RecordedCallPlayer.getVoice(this.owner).enqueue(next, false);
            fPlayed += frames;
            // The position read here is relative to the burst; adding callFrameStart gives the
            // offset in the whole call, e.g. bursts before this one totalling 300 frames and a
            // position of 40 give 340.
            int position = RecordedCallPlayer.getSeekable(this.owner).getPosition();
            DebugLogger.debug1(8, "RCP: play frames=", frames);
            RecordedCallPlayer.getVoice(this.owner).playRecordedVoiceBlob(next);

            long currentTime = System.currentTimeMillis();
            // progressTime starts at the playback start time, so the first report comes after
            // about one second, and later reports are at least a second apart.
            if ((progressTime + 1000) < currentTime) { // report progress at most once per second
              RecordedCallPlayer.getListener(this.owner).playbackProgress(this.talkBurst, position, this.talkBurst.callFrameStart + position);
              progressTime = currentTime;
            }
          }
          else {
            break;
          }
        } // while (fPlayed < 50)

        /* Sleep for number of frames played, subtracting 80ms
           to account for time spent earlier in execution. */
        long tSleep = fPlayed * 20 - 80;
        // With a full pass of 50 frames the sleep is 50*20-80 = 920 ms. With fewer than 4 frames
        // tSleep is negative; Thread.sleep then throws IllegalArgumentException, which the empty
        // catch absorbs, so the loop continues without sleeping.
        try {
          DebugLogger.debug3(8, "RCP: sleep=", tSleep, ", framesPlayedThisPass=", fPlayed);
          Thread.sleep(tSleep);
        } catch (Exception e) { }
      } // while (seekable.hasMore)
    } catch (Exception ex) {
      // Any exception, including a missing file or a null burst, ends playback with a GENERAL
      // error, and playbackComplete is then suppressed.
      DebugLogger.debug1(1, "RCP: GENERAL: ", ex);
      DebugLogger.exception(ex);
      didFailWithError = true;
      RecordedCallPlayer.getListener(this.owner).playbackError(this.talkBurst, RecordedCallPlayer.Listener.Error.GENERAL, "Playback exception");
    } finally {
      // The player is reset under its lock: voice output stops, both flags are set so a later
      // resume() does nothing, and the thread slot is cleared so that play() can start a new
      // thread.
      synchronized (this.owner) {
        RecordedCallPlayer.getVoice(this.owner).stopRecordedVoicePlayback();
        RecordedCallPlayer.markPaused(this.owner);
        this.owner.stopped = true;
        RecordedCallPlayer.clearPlayerThread(this.owner);
      }

      // The stream stays null only if creating it failed.
      if (RecordedCallPlayer.getSeekable(this.owner) != null) {
        RecordedCallPlayer.getSeekable(this.owner).close();
      }

      // Completion is reported both when the stream ran out and when stop() ended the loop, since
      // neither case sets didFailWithError.
      if (!didFailWithError) {
        RecordedCallPlayer.getListener(this.owner).playbackComplete(this.talkBurst);
      }
      DebugLogger.debug0(8, "RCP: player exit");
    }
  }
}
