/*
 * When a bottom sheet dialog is shown, looks up its sheet view, stores the sheet's behavior on the
 * image picker fragment, sets the peek height from the fragment's dimension resource and registers
 * the fragment's slide callback. Any exception during this setup is caught and logged, so the
 * dialog still shows, without the configured behavior.
 */
package app.fragment.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.fragment.ImagePickerFragment;
import com.milalia.eptt.jcommon.Debugger;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class ImagePickerDialogShowListener implements DialogInterface.OnShowListener {

    public final Dialog dialog;

    public final ImagePickerFragment fragment;

    public ImagePickerDialogShowListener(BottomSheetDialog dialog, ImagePickerFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        int noSelectionIndex = ImagePickerFragment.NO_SELECTION_INDEX;

        Dialog dialog = this.dialog;
        ImagePickerFragment fragment = this.fragment;
        try {
            Context context = dialog.getContext();
            if (context != null) {
                // BottomSheetBehavior.from throws if the view's layout params carry no
                // BottomSheetBehavior; the catch below absorbs that.
                BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
                fragment.bottomSheetBehavior = sheetBehavior;
                // getDimensionPixelSize converts the dimension resource to whole pixels for the
                // current display density.
                sheetBehavior.setPeekHeight(context.getResources().getDimensionPixelSize(fragment.peekHeightRes));

                BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
                ImagePickerSlideCallback callback = fragment.bottomSheetCallback.getValue();
                // Removing it first stops the callback from being registered twice if the dialog
                // is shown again.
                bottomSheetBehavior.removeBottomSheetCallback(callback);
                bottomSheetBehavior.addBottomSheetCallback(callback);
            }
        } catch (Exception exception) {
            // Only the exception message is logged, not the stack trace.
            Debugger.w("IPF", "Fail onCreateDialog " + exception.getMessage());
        }
    }
}
