package com.milalia.eptt.android.sdklisteners.event;

import androidx.annotation.Keep;

import reflect.ConstructorMarker;

/**
 * Stateless abstract base; subclasses pass a marker, which may be null.
 */
@SuppressWarnings("unused")
@Keep
public abstract class LocationManagerEvent {

  // Constructor for subclasses; the marker itself is not used.
  public LocationManagerEvent(ConstructorMarker marker) {
    this();
  }

  protected LocationManagerEvent() {
  }
}
