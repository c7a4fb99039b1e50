/*
 * Adapts a platform InputContentInfo to the ContentInfo interface. It either wraps an existing
 * instance or has ActivityController build one from a content URI, description and link URI. Every
 * getter and requestPermission delegates to that one held instance.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfo {

    public InputContentInfoWrapper(final Uri contentUri,
                            final ClipDescription description,
                            final Uri linkUri) {
        // prepareInputContentInfo is called before every creation made through this constructor.
        ActivityController.prepareInputContentInfo();
        info = ActivityController.createInputContentInfo(contentUri, description, linkUri);
    }

    public InputContentInfoWrapper(final Object inputContentInfo) {
        // An object that isn't an InputContentInfo throws ClassCastException here; null is stored
        // as is and fails on first use.
        info = (InputContentInfo) inputContentInfo;
    }

    public final InputContentInfo info;

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Object getInputContentInfo() {
        return info;
    }

    // android.view.inputmethod.InputContentInfo

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
