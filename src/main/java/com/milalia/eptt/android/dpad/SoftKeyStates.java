/*
 * Names the states a soft key can take; the enum declares only constants, with no fields or
 * behaviour.
 */
package com.milalia.eptt.android.dpad;

public enum SoftKeyStates {
   DEFAULT,
   SCROLL,
   CHAT,
   ATTACHMENT,
   REFRESH_PRESENCE,
   SHOW_ACTIVE_CHANNELS,
   SHOW_ALL_CHANNELS,
   SEND_MESSAGE,
   ACTIVATE,
   EMAIL_SUPPORT,
   RESUME_PLAY_BACK,
   PAUSE_PLAY_BACK,
   IMEI_ACTIVATE,
   PERMISSIONS,
   PERMISSION,
   PERMISSION_DENIED;

   private SoftKeyStates() {
   }
}
