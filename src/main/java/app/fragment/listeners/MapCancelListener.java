/*
 * Forwards a dialog's cancellation to MapFragment's onAndroidApiDialogCanceled, passing the
 * request code stored at construction; the dialog argument is not used.
 */
package app.fragment.listeners;

import android.content.DialogInterface;

import com.milalia.eptt.android.fragment.MapFragment;

public final class MapCancelListener implements DialogInterface.OnCancelListener {

    public final MapFragment fragment;
    public final int requestCode;

    public MapCancelListener(MapFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MapFragment.Companion companion = MapFragment.Companion;
        fragment.onAndroidApiDialogCanceled(requestCode);
    }

}
