package app.inputmethod;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import imagesource.ImageSourceChooser;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.gson.internal.bind.a_2;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.internal.operations.ServiceDiscoveryOperation;

/**
 * Decompiled library internals that stood in {@link MultiCallback}: type 1 is the Android Image
 * Cropper's image source result (CropImageActivity's private uri and crop view), type 3
 * RxAndroidBle's service discovery result. Nothing in the app constructs these types, and they use
 * private members of the served classes. Kept out of the build (excluded-sources.txt).
 */
public final class MultiCallbackLib {

    public final int type;

    public final Object object;

    public MultiCallbackLib(final int t, final Object o) {
        type = t;
        object = o;
    }

    public void onActivityResult(final Object param) {
        ActivityResult result;

        switch (type) {
            case 1:
                result = (ActivityResult) param;
                ImageSourceChooser select = (ImageSourceChooser) object;
                a_2.k("this$0", select);
                int resultCode = result.a;
                final CropImageActivity activity = select.listener.activity;
                // -1 is Activity.RESULT_OK. Any other result code closes the crop screen with
                // RESULT_CANCELED (0).
                if (resultCode == -1) {
                    final Intent data = result.b;
                    Uri uri = null;
                    // A camera capture can return no intent or no data URI, so the URI held in
                    // cameraUri is used instead.
                    if (data == null || (uri = data.getData()) == null) {
                        uri = select.cameraUri;
                    }
                    // With no URI from either source there is nothing to crop, so the activity
                    // finishes as cancelled.
                    if (uri == null) {
                        activity.setResult(0);
                        activity.finish();
                    } else {
                        activity.E = uri;
                        final CropImageView cropImageView = activity.G;
                        // If the crop view is null, the image is not loaded here.
                        if (cropImageView != null) {
                            cropImageView.setImageUriAsync(uri);
                        }
                    }
                } else {
                    activity.setResult(0);
                    activity.finish();
                }
                return;
        }
    }

    public void accept(final Object param) {
        final RxBleDeviceServices param2;

        switch (type) {
            case 3:
                param2 = (RxBleDeviceServices) param;
                final ServiceDiscoveryOperation this$0 = (ServiceDiscoveryOperation) object;
                ServiceDiscoveryOperation.c(this$0, param2);
                break;
        }
    }
}
