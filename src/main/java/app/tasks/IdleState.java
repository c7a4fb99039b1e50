package app.tasks;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The builder of the app's own dialogs (contact info, permission help): appcompat's AlertDialog
 * builder, under the name those dialogs use. It takes the view to show and creates the dialog.
 */
public class IdleState extends AlertDialog.Builder {

    public IdleState(Context context) {
        super(context);
    }
}
