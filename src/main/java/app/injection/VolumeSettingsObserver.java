/*
 * Receives content changes on the given Handler and matches the changed URI's path against nine
 * volume setting paths. On a match, it follows ChatServiceConnection down to the audio state and
 * calls storeCurrentVolume2.
 */
package app.injection;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.milalia.eptt.jcommon.Debugger;

import app.ui.tunable.PlatformFlags;

/**
 * Watches settings changes and forwards those for certain output-stream volume paths to the chat
 * service's audio controller, which stores the new level.
 */
public final class VolumeSettingsObserver extends ContentObserver {

  public final PlatformFlags listener;

  public VolumeSettingsObserver(PlatformFlags listener, Handler handler) {
    super(handler);
    this.listener = listener;
  }

  @Override
  public boolean deliverSelfNotifications() {
    // Returning false tells ContentObserver that this observer does not want notifications for
    // changes it made itself.
    return false;
  }

  @Override
  public void onChange(boolean selfChange, @Nullable Uri uri) {
    super.onChange(selfChange, uri);

    // A null URI or path ends the method here; the check also keeps the String switch below from
    // throwing NullPointerException.
    if (uri != null && uri.getPath() != null) {
      Debugger.i("ECO", "onChange " + uri.getPath() + " " + listener.multiMicSource);
      boolean isHeadsetEarVolChange = false;

      switch (uri.getPath()) {
        // Matching is exact, so only these nine paths set the flag. Any other path, or one of
        // these with a trailing slash, leaves it false.
        case "/system/volume_music_speaker",
            "/system/volume_voice_speaker",
            "/system/volume_voice_earpiece",
            "/system/volume_bluetooth_sco_bt_sco_hs",
            "/system/volume_bluetooth_sco_bt_sco",
            "/system/volume_bluetooth_sco_bt_a2dp",
            "/system/volume_voice_bt_sco",
            "/system/volume_music_headset",
            "/system/volume_music_usb_headset": {
          isHeadsetEarVolChange = true;
        }
      }

      if (isHeadsetEarVolChange) {
        // If the service is unbound, serviceCore is null or coreManager is null, the change is
        // dropped without a retry.
        if (ChatServiceConnection.bound) {
          var connection = ChatServiceConnection.serviceCore;
          if (connection != null) {
            var chatCore = connection.service.coreManager;
            if (chatCore != null) {
              chatCore.bluetoothHelper.audioState.storeCurrentVolume2();
            }
          }
        }
      }
    }
  }
}
