/*
 * Clears focus from a text field when the keyboard's Done action fires, and returns false so the
 * event is left unconsumed for default handling.
 */
package app.fragment.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView info, int action, KeyEvent event) {
        if (action == EditorInfo.IME_ACTION_DONE && info != null) info.clearFocus();
        return false;
    }
}
