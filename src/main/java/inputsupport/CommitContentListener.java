package inputsupport;

import android.os.Bundle;
import android.support.v4.media.o_2;

/**
 * Takes the content an input method commits (ContentInputConnection.commitContent); true when it
 * was taken, so the wrapped connection does not get it.
 */
public interface CommitContentListener {
    boolean commitContentCompat(o_2 contentInfoCompat, int flags, Bundle bundle);
}
