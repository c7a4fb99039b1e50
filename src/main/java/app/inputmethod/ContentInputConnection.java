/*
 * Intercepts content that an input method commits on the wrapped connection and offers it first to
 * a MultiCallback. Only when that callback returns false does the content go through the normal
 * commit.
 */
package app.inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.o_2;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final MultiCallback callback;

    public ContentInputConnection(final InputConnection inputConnection, final MultiCallback callback) {
        // Passing false makes the wrapper immutable, so setTarget can't swap the underlying
        // connection later.
        super(inputConnection, false);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(final InputContentInfo content,
                                 final int n,
                                 final Bundle bundle) {
        o_2 wrapper = null;
        // The wrapper is built only for non-null content on API 25 and later; in every other case
        // null is passed on.
        if (content != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            wrapper = new o_2(16,
                new InputContentInfoWrapper(content));
        }
        return callback.commitContentCompat(wrapper, n, bundle)
            || super.commitContent(content, n, bundle);
    }
}
