/*
 * ImageDecoder partial-image listener that returns false, so an incomplete image makes the decode
 * throw.
 */
package app.compat;

import android.graphics.ImageDecoder;

public final class IgnoringPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
