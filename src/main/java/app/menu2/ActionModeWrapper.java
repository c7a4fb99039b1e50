package app.menu2;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * appcompat's framework wrapper of a support action mode, keeping the mode it wraps where
 * CallEventHub's wrapper lookup (kind 0) compares it.
 */
public final class ActionModeWrapper extends SupportActionModeWrapper {
    public final androidx.appcompat.view.ActionMode actionMode;

    public ActionModeWrapper(Context context, androidx.appcompat.view.ActionMode actionMode) {
        super(context, actionMode);
        this.actionMode = actionMode;
    }
}
