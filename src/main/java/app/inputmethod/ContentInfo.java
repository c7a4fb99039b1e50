/*
 * Abstracts content committed by an input method: its description, URIs, permission request and
 * underlying platform object.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    ClipDescription getDescription();

    Object getInputContentInfo();

    Uri getContentUri();
    void requestPermission();
    Uri getLinkUri();
}
