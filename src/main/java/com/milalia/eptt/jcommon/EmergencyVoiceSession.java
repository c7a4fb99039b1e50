package com.milalia.eptt.jcommon;

import app.audio.VoiceAudioController;
import app.messages.TimerService;
import com.milalia.eptt.core.platform.AudioStream;
import com.milalia.eptt.core.platform.ListenerMarker;
import com.milalia.eptt.core.platform.MediaListener;
import com.milalia.eptt.core.platform.PacketBuffer;
import java.util.Vector;

public final class EmergencyVoiceSession
  implements MediaListener
{
  private EmergencyVoiceListener listener;

  /**
   * pendingBlobs holds frames waiting to be sent. sentBlobs keeps frames already sent in the
   * current clip until the clip ends, so they can be re-queued.
   */
  private final Vector pendingBlobs = new Vector();
  private final Vector sentBlobs = new Vector();
  private boolean delivering= false;
  private boolean recording = false;
  private long lastBurstTime = 0;
  private final ListenerMarker scheduler;
  private MediaListener observer;
  private final AudioStream encoder;

  public EmergencyVoiceSession(VoiceAudioController encoder, TimerService scheduler) 
  {
    Debugger.i("EV", "EmergencyVoice: " + encoder);
    this.encoder = encoder;
    this.scheduler = scheduler;
  }

  // call the listener's callback to tell the app that recording is done
  @Override
  public final void onStop() 
  {
    // Reads listener into a local so that a concurrent setListener(null) cannot clear it between
    // the check and the call.
    EmergencyVoiceListener cl = listener;
    if (cl != null) {
      cl.voiceRecordComplete();
    }
  }

  public final boolean isRecording()
  {
    return recording;
  }

  public final boolean hasPendingBlobs()
  {
    return !pendingBlobs.isEmpty();
  }

  // reset voice queues
  public final void reset()
  {
    // Empties both queues and stops delivery. The recording flag is left unchanged.
    com.bumptech.glide.e_2.d(new StringBuilder("quit: "), delivering, "EV");
    synchronized(sentBlobs) {
      while (!sentBlobs.isEmpty()) {
        sentBlobs.removeElementAt(0);
      }
    }
    synchronized(pendingBlobs) {
      while (!pendingBlobs.isEmpty()) {
        pendingBlobs.removeElementAt(0);
      }
    }
    delivering = false;
  }

  // mark recording as started
  public final void startRecord()
  {
    com.bumptech.glide.e_2.d(new StringBuilder("startRecord: "), recording, "EV");
    recording = true;
  }

  // start delivering voice blobs
  public final void startVoiceDelivery()
  {
    Debugger.i("EV", "startVoiceDelivery");

    // A second call while delivering only logs; it does not start a second burst chain.
    if (!delivering) {
      delivering = true;

      lastBurstTime = System.currentTimeMillis();

      // send first burst now
      sendNextBurst();
    } else {
      Debugger.e("EV", "already running");
    }
  }

  public final void stopRecord()
  {
    com.bumptech.glide.e_2.d(new StringBuilder("stopRecord: "), recording, "EV");
    recording = false;
  }

  // stop delivering voice blobs
  public final void stopVoiceDelivery()
  {
    Debugger.i("EV", "stopVoiceDelivery");
    delivering = false;
  }

  // handle burst alarms
  public static void runScheduledBurst(EmergencyVoiceSession ev)
  {
    ev.sendNextBurst();
  }

  /////////////////////////////////////////////////////////////////
  // private methods

  private void sendNextBurst()
  {
    TimerService ps;
    PacketBuffer b;

    // have to turn around and schedule the next timer as soon as possible.
    long now = System.currentTimeMillis();

    // how long it took to get here
    long stallTime = now - lastBurstTime;

    // millisecs per frame
    int packetTime = encoder.getListener() * 20;

    int MAX_BLOBS_PER_BURST = 1000 / packetTime;   // frames per 1 sec. cycle, rounded up
    if(1000 % packetTime > 0)
    	MAX_BLOBS_PER_BURST +=1;
    Debugger.i("EV", "sendNextBurst: " + MAX_BLOBS_PER_BURST + " blobs per burst");

    int sent = 0;
    // Stops at the per-burst limit, at an empty queue, or when stopVoiceDelivery clears
    // delivering.
    for (int i = 0; delivering && pendingBlobs.size() > 0; i++) {
      if (i < MAX_BLOBS_PER_BURST) {
        synchronized (pendingBlobs) {
          b = (PacketBuffer) pendingBlobs.elementAt(0);
          pendingBlobs.removeElementAt(0);
        }
        sent++;
        sentBlobs.add(b);
        // The observer gets a clone; the original stays in sentBlobs so it can be re-queued.
        observer.onFrame(b.clone());

      } else {
        break;
      }
    }

    if (sent > 0) {
      observer.flush();
    }

    // done sending this clip
    if (pendingBlobs.isEmpty() && !recording) {
      Debugger.i("EV", "done sending blobs. dump them.");

      while (!sentBlobs.isEmpty()) {
        sentBlobs.removeElementAt(0);
      }

      delivering = false;

      // Send stop after all blobs sent to server 
      EmergencyVoiceListener cl = listener;
      if (cl != null) {
        cl.voiceDeliveryComplete();
      }

      // send stop
      observer.onStop();
    } else if (!delivering) {
      // We did not finish the burst
      synchronized (pendingBlobs) {
        int size = 0;
        while (!pendingBlobs.isEmpty()) {
          b = (PacketBuffer) pendingBlobs.elementAt(0);
          pendingBlobs.removeElementAt(0);
          sentBlobs.add(b);
          size++;
        }
        Debugger.i("EV", "did not finish sending blobs. re-queue " + size + " blobs");
        while (!sentBlobs.isEmpty()) {
          b = (PacketBuffer) sentBlobs.elementAt(0);
          sentBlobs.removeElementAt(0);
          pendingBlobs.add(b);
        }
      }
    } else {
      // subtract the lag from burst period
      long interval = Long.valueOf(950);
      if (stallTime > 1000)
        interval -= (stallTime - 1000);

      Debugger.i("EV", "schedule burst timer for " + interval);

      // (re)start the burst timer task
      ps = (TimerService) scheduler;
      BurstTimerTask tt = new BurstTimerTask(this);
      ps.setTimer(tt, interval);

      // refresh start time
      lastBurstTime = System.currentTimeMillis();
    }
  }

  ///////////////////////////////////////////////////////////////
  // event listener interface implementation; 
  ///////////////////////////////////////////////////////////////

  // don't care
  @Override
  public final void flush() { }

  // queue an incoming voice frame
  @Override
  public final void onFrame(PacketBuffer b) 
  {
    synchronized (pendingBlobs) {
      pendingBlobs.add(b);
    }
  }

  @Override
  public final void onSamples(short[] samples) 
  { 
    PacketBuffer b = encoder.readSamples(samples);
    if (b != null) {
      // The value returned by enqueue is stored as the frame's flags before the frame is queued.
      b.flags = encoder.enqueue(b, false);
      synchronized (pendingBlobs) {
        pendingBlobs.add(b);
      }
    } else {
      Debugger.w("EV", "Failed to encode PCM data");
    }

  }

  @Override
  public final void onError(int errcode, String s)
  {
    Debugger.e("EV", "recorder error " + errcode);

    // call the listener's callback to tell the app that something went wrong
    EmergencyVoiceListener cl = listener;
    if (cl != null) {
      cl.voiceRecordError(errcode);
    }
  }

  public final void setListener(EmergencyVoiceListener cl) 
  {
    Debugger.i("EV", "registerListener: " + cl);
    listener = cl;
  }

  public final void setObserver(MediaListener repeater) 
  {
    Debugger.i("EV", "registerObserver: " + repeater);
    observer = repeater;
  }

}
