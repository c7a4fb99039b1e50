package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.platform.PlatformTimer;

final class BurstTimerTask extends PlatformTimer {
  
  final EmergencyVoiceSession owner;

  public BurstTimerTask(EmergencyVoiceSession owner)
  {
    super();
    this.owner = owner;
  }

  // burst timer has expired, go send more voice blobs
  @Override
  public final void expired() 
  {
    // Runs when the timer fires and sends the owner's next burst.
    EmergencyVoiceSession.runScheduledBurst(owner);
  }
}
