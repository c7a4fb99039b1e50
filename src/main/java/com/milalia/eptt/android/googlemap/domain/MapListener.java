/*
 * Callbacks the map domain sends to its UI. MapEventHandler calls refreshChatState after a config
 * event, and calls onResultsUpdated and onError for location events; PinExpiryTask calls
 * onClearRequested after a pin expires.
 */
package com.milalia.eptt.android.googlemap.domain;

import com.milalia.eptt.android.service.EmergencyCall;

import java.util.Map;

public interface MapListener {

  void onServiceBound(EmergencyCall call);

  void onClear();

  void refreshChatState();

  void onStart();

  void onStop();

  void onContextReady(MapContextEnum context);

  void onClearRequested();

  void onContextChanged(MapContextEnum context);

  void onContextSwitched(MapContextEnum context);

  void onContextHidden(MapContextEnum context);

  void onPinsUpdated(Map pins);

  void onPinSelected(MapPin selected);

  void onPinChanged(MapPin pin, boolean overridePersistent);

  void setEnabled(boolean enabled);

  void setMode(MapView.Mode mode);

  /**
   * count is the number of pins from the latest results whose hasValidLocation() is true, not the
   * number of pins.
   */
  void onResultsUpdated(MapContextEnum context, int count);

  void onError(int error, String extra);

  void onCallState(boolean userTransmitting, int uid, Boolean reactionName);

  void onUserSpeaking(int uid, boolean speaking);
}
