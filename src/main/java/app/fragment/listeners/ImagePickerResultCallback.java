/*
 * Handles the results of an image picker fragment's gallery picker and camera launcher and
 * forwards chosen images to the fragment's listener, cast to MessageComposeFragment. A non-empty
 * gallery list is passed on unchanged, while a null list shows a no-gallery toast. A successful
 * photo is handed to the media scanner and then passed on as a one-item list. A failed camera
 * result on devices flagged to deliver results through the URI is passed on only if the content
 * resolver reports a size with more than one digit.
 */
package app.fragment.listeners;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.OpenableColumns;

import android.widget.Toast;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.fragment.ImagePickerFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.jcommon.Debugger;

import app.keystore.Logger2;
import app.kotlin.UnitValue;
import logging.LogHelper;

import java.util.List;

/**
 * type 0 expects the gallery result as a List of Uri. Any other value expects the camera result as
 * a Boolean, and a mismatch fails the cast. dismiss runs at the end of both branches.
 */
public final class ImagePickerResultCallback<O> implements ActivityResultCallback<O> {

    public final ImagePickerFragment fragment;
    public final int type;

    public ImagePickerResultCallback(ImagePickerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(O a) {
        int type = this.type;
        ImagePickerFragment fragment = this.fragment;
        switch (type) {
        case 0: {
            final List<Uri> list = (List) a;

        int noSelectionIndex = ImagePickerFragment.NO_SELECTION_INDEX;

        // A null list means the picker returned nothing and leads to the toast; a non-empty list
        // goes to the listener if one is set.
        if (list != null) {
            // An empty list is neither forwarded nor treated as an error; it only leads to
            // dismiss.
            if (!list.isEmpty()) {
                Debugger.i("IPF", "process gallery image count=$" + list.size());

                ImagePickerListener listener = fragment.imagePickerListener;
                if (listener != null) {
                    ((MessageComposeFragment) listener).onImagesSelected(list);
                }
            }
        } else {
            Debugger.i("IPF", "cancel gallery image");

            // show a toast when the gallery returned nothing
            if (fragment.getContext() != null) {
                // The toast needs both a context and an activity; if either is missing, the cancel
                // is only logged.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    String string = fragment.getString(R.string.error_no_gallery);
                    FragmentActivityExtKt.showToastWhenStarted(activity, string, Toast.LENGTH_SHORT);
                }
            }
        }

        fragment.dismiss();
        return;
        }
        default: {
        boolean booleanValue = (Boolean) a;

        int noSelectionIndex = ImagePickerFragment.NO_SELECTION_INDEX;

        Debugger.i("IPF", "cameraLauncher takePicture result=" + booleanValue);
        Debugger.s("IPF", "cameraLauncher takePicture uri=" + fragment.photoUri);
        if (booleanValue) {
        // let the media scanner pick up the new photo
        UnitValue unitValue = UnitValue.INSTANCE;
        // unitValue is a marker: it stays set when a context exists and is cleared otherwise, so
        // the check below logs a missing context.
        Context context = fragment.getContext();
        if (context != null) {
            try {
                // scanned is set only after scanFile runs, so a null photoUri leaves it null and
                // logs a warning. Scanning exceptions are logged and do not stop the image from
                // being forwarded.
                UnitValue scanned = null;
                Uri uri = fragment.photoUri;
                if (uri != null) {
                    // Only the path part of the URI goes to the scanner, with no MIME types and no
                    // completion callback.
                    MediaScannerConnection.scanFile(context, new String[] { uri.getPath() }, null, null);
                    scanned = unitValue;
                }
                if (scanned == null) {
                    Debugger.w("IPF", "notifyGallery currentPhoto uri is null");
                }
            } catch (Exception exception) {
                Debugger.w("IPF", "notifyGallery galley exception " + exception.getMessage());
            }
        } else {
            unitValue = null;
        }
        if (unitValue == null) {
            Debugger.w("IPF", "notifyGallery context null");
        }

        // photoUri is read afresh here, so the photo is forwarded even when scanning failed or the
        // context was missing.
        Uri uri = fragment.photoUri;
        if (uri != null) {
            Debugger.i("IPF", "process camera image");

            ImagePickerListener listener = fragment.imagePickerListener;
            if (listener != null) {
                List<Uri> list2 = Logger2.listOf(uri);
                ((MessageComposeFragment) listener).onImagesSelected(list2);
            }
        }
    } else if (fragment.photoUri != null
            && (fragment.getDeviceTraits().cameraResultViaUri || fragment.getDeviceTraits().cameraResultViaUriAlt)) {
            // Reached when the camera reports failure but the device traits say the photo arrives
            // through the URI.
            Uri uri = fragment.photoUri;
            if (uri != null) {
                Debugger.i("IPF", "process URI camera image");

                // the image counts as valid only if its reported size has more than one digit
                boolean isSonimImageValid = false;
                // requireContext throws if the fragment has no context, unlike the getContext used
                // in the success branch.
                Context context = fragment.requireContext();
                String[] projection = {OpenableColumns.SIZE};
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // moveToFirst returns false for an empty cursor, which leaves the image marked
                // invalid.
                if (cursor != null && cursor.moveToFirst()) {
                    String s = cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE));
                    LogHelper.logValue("isSonimImageValid size=", s, "ImOp");
                    // The size is judged by string length: "0" or "7" fail while "12" passes, so
                    // any size of 10 bytes or more counts as valid.
                    if (s != null && s.length() > 1) {
                        isSonimImageValid = true;
                    }
                }
                // The cursor is closed whether or not a row was read.
                if (cursor != null) {
                    cursor.close();
                }

                if (isSonimImageValid) {
                    ImagePickerListener listener = fragment.imagePickerListener;
                    if (listener != null) {
                        List<Uri> list2 = Logger2.listOf(uri);
                        ((MessageComposeFragment) listener).onImagesSelected(list2);
                    }
                }
            }
        } else {
            // A failed result with no photo URI, or on a device without the URI traits, is only
            // logged before dismiss.
            Debugger.i("IPF", "cancel camera image");
        }

        fragment.dismiss();
        return;
        }
        }
    }
}
