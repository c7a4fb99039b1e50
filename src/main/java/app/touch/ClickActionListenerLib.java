package app.touch;

import android.view.View;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import app.snackbar.SnackBarMessage;

/**
 * Decompiled library internals that stood in ClickActionListener's kinds, kept here unchanged:
 * Material's end icon and snackbar click listeners (kind 0 the clear-text icon, kind 1, kind 2 the password toggle, and the
 * default branch the snackbar action). Nothing in the app constructs these kinds, and they name
 * members of the library's internal classes, so this file stays out of the build.
 */
public final class ClickActionListenerLib implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListenerLib(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ActivityHandle handle = (ActivityHandle) target;
                // Nothing happens when there is no edit text. Otherwise the text is cleared in
                // place and then the state is refreshed.
                if (handle.editText != null) {
                    Editable cur = handle.editText.getText();
                    if (cur != null) {
                        cur.clear();
                    }
                    handle.refreshState();
                }
                break;
            case 1:
                ((Call) target).handleClick();
                break;
            case 2:
                PttActivityViewModelCollector collector = (PttActivityViewModelCollector) target;
                if (collector.textView != null) {
                    // The cursor is saved before the transformation method is swapped and restored
                    // afterwards. A negative value means there is no selection, so restoring is
                    // skipped.
                    int selEnd = collector.textView.getSelectionEnd();
                    boolean isPassVisible = (collector.textView != null &&
                            collector.textView.getTransformationMethod() instanceof PasswordTransformationMethod);

                    // This toggles masking: a masked field becomes plain and a plain field becomes
                    // masked.
                    if (isPassVisible) {
                        collector.textView.setTransformationMethod(null);
                    } else {
                        collector.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selEnd >= 0) {
                        collector.textView.setSelection(selEnd);
                    }

                    collector.refreshState();
                }
                break;
            default:
                SnackBarMessage snackbar = (SnackBarMessage) target;
                snackbar.dismiss(3);
                break;
        }
    }
}
