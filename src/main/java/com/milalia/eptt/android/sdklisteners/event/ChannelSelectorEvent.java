package com.milalia.eptt.android.sdklisteners.event;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import reflect.ConstructorMarker;

/**
 * Abstract base holding only an event name, fixed at construction; the marker may be null.
 */
@SuppressWarnings("unused")
@Keep
public abstract class ChannelSelectorEvent {

  // Constructor for subclasses; the marker itself is not used.
  public ChannelSelectorEvent(@NonNull String name, ConstructorMarker marker) {
    // Delegates to the private constructor, the only place name is assigned.
    this(name);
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

  protected ChannelSelectorEvent(@NonNull String name) {
    this.name = name;
  }
}
