package inputsupport;

import android.os.Bundle;
import android.support.v4.media.o_2;

/**
 * Takes the content that an input method commits (o_2 kind 16: b is the ContentInfo wrapper), as
 * ContentInputConnection hands it on; true when the content was taken.
 */
public interface CommitContentListener {
    boolean commitContentCompat(o_2 contentInfoCompat, int flags, Bundle bundle);
}
