package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * Makes the platform's InputContentInfo for content an input method commits.
 */
final class ActivityController {

    private ActivityController() {
    }

    /** The platform has InputContentInfo from API 25 on; before that there is none to make. */
    static void prepareInputContentInfo() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            throw new UnsupportedOperationException("InputContentInfo needs API 25, this is " + Build.VERSION.SDK_INT);
        }
    }

    static InputContentInfo createInputContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        return new InputContentInfo(contentUri, description, linkUri);
    }
}
