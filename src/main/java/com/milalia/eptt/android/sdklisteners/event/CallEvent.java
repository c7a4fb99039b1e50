/*
 * Abstract base for call-session events. It holds an immutable event name and the EmergencyCall
 * the event concerns, both set once by the protected constructor, and offers a helper that picks
 * which talker name to show.
 */
package com.milalia.eptt.android.sdklisteners.event;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.Participant;

import reflect.ConstructorMarker;

/**
 * All Android SDK events for dealing with Call sessions.
 */
@SuppressWarnings("unused")
@Keep
public abstract class CallEvent {

  // Constructor for subclasses; the marker itself is not used.
  public CallEvent(@NonNull String name, @NonNull EmergencyCall call, ConstructorMarker marker) {
    this(name, call);
  }

  public final String getCurrentTalkerDisplayName(@NonNull Participant currentTalker, @Nullable
      String displayName) {
    // Falls back to ParticipantNames.participantName when no display name is given or it only
    // repeats currentTalker.name; e.g. displayName "Unit 7" with name "Unit 7" yields
    // participantName(currentTalker), while "Dispatcher" with name "Unit 7" is returned unchanged.
    boolean validDisplayName = displayName == null || displayName.equals(currentTalker.name);
    return validDisplayName ? ParticipantNames.participantName(currentTalker) : displayName;
  }

  @NonNull
  public final EmergencyCall getCall() {
    return call;
  }

  /**
   * The Name of this Event *
   */
  @NonNull
  public final String getName() {
    return name;
  }

  @NonNull
  private final String name;
  @NonNull
  private final EmergencyCall call;

  protected CallEvent(@NonNull String name, @NonNull EmergencyCall call) {
    this.name = name;
    this.call = call;
  }
}
