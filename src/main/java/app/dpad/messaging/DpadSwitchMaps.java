/*
 * Builds, in its static initializer, a lookup from MessagingDestination ordinals to small case
 * numbers and publishes it in the one public array.
 */
package app.dpad.messaging;

import com.milalia.eptt.android.dpad.SoftKeyStates;
import com.milalia.eptt.android.util.messaging.MessagingDestination;

public abstract class DpadSwitchMaps {
  public static final int[] $SwitchMap$com$milalia$eptt$android$dpad$SoftKeyStates;

  static {
    // this table is filled but not published
    int[] softKeyStatesMap = new int[SoftKeyStates.values().length];
    try {
      softKeyStatesMap[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      softKeyStatesMap[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    // Listed destinations get 1 to 4 in the order CONTACT_LIST, GROUP_CHANNEL_LIST, MESSAGE_LIST,
    // RECENT_LIST, and any other destination stays 0. Each store has its own try, so a constant
    // missing at runtime, which throws NoSuchFieldError, skips only that entry.
    int[] destinationMap = new int[MessagingDestination.values().length];
    try {
      destinationMap[MessagingDestination.CONTACT_LIST.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      destinationMap[MessagingDestination.GROUP_CHANNEL_LIST.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      destinationMap[MessagingDestination.MESSAGE_LIST.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      destinationMap[MessagingDestination.RECENT_LIST.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$milalia$eptt$android$dpad$SoftKeyStates = destinationMap;
  }
}
