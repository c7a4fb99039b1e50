/*
 * Static helpers that, apart from the empty noOpFirst, each build an AudioFocusRequest builder or
 * set or null one field of a BitmapFactory.Options.
 */
package app.compat;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

public abstract class CompatApis {
    /**
     * The int goes straight to the builder constructor as its focus-gain value; nothing is checked
     * here.
     */
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    public static void noOpFirst() {}
    public static void clearOutConfig(BitmapFactory.Options opts) { opts.outConfig = null; }
    public static void clearOutColorSpace(BitmapFactory.Options opts) { opts.outColorSpace = null; }
    public static void clearPreferredColorSpace(BitmapFactory.Options opts) { opts.inPreferredColorSpace = null; }
    public static void setPreferredColorSpace(BitmapFactory.Options opts, ColorSpace cs) { opts.inPreferredColorSpace = cs; }
}
