/*
 * Static wrappers, beside two empty methods, that each make one platform call on a MediaPlayer, an
 * ImageDecoder source or a MediaSession remote user.
 */
package app.compat;

import android.graphics.ImageDecoder;
import android.media.AudioDeviceInfo;
import android.media.MediaPlayer;
import android.media.session.MediaSessionManager;

public abstract class CompatStubs {
    public static void noOpFirst() {}
    public static void noOpSecond() {}
    public static void setPreferredAudioDevice(MediaPlayer mp, AudioDeviceInfo device) { mp.setPreferredDevice(device); }
    /**
     * Throws ClassCastException when source is another type; a null source passes the cast.
     */
    public static void checkImageSource(Object source) { ImageDecoder.Source decoderSource = (ImageDecoder.Source) source; }
    public static void createRemoteUserInfo(String packageName, int pid, int uid) { new MediaSessionManager.RemoteUserInfo(packageName, pid, uid); }
}
