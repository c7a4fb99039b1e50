/*
 * Dialog click listener driven by a constructor code: 0 and 1 run a ProgressDialog's yes or no
 * callback, other codes pass an image source to a callback.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import functions.Function1;

import com.canhub.cropper.CropImageActivity;
import com.milalia.eptt.android.dialog.ProgressDialog;

public final class ProgressDialogClickListener implements DialogInterface.OnClickListener {
    // a ProgressDialog for actions 0 and 1, otherwise the callback that opens an image source
    public final Object dialog;
    public final int which;

    public ProgressDialogClickListener(final int which, final Object dialog) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Switches on the stored code, not the which parameter; dialog must hold the type its case
        // casts to, or the cast throws ClassCastException.
        switch (this.which) {
            case 0:
                ((ProgressDialog) this.dialog).yesListener.invoke();
                break;

            case 1:
                ((ProgressDialog) this.dialog).noListener.invoke();
                break;
            default:
                // Here the clicked index decides: item 0 gives CAMERA, any other index GALLERY.
                CropImageActivity.Source src =  which == 0 ?
                        CropImageActivity.Source.CAMERA :
                        CropImageActivity.Source.GALLERY;

                ((Function1) this.dialog).invoke(src);
                break;
        }
    }
}
