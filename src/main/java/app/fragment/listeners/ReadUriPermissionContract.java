package app.fragment.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.internal.bind.a_2;

/**
 * The camera's take-picture contract (the library's TakePicture), granting the camera app access to
 * the photo Uri on releases that need the flags.
 */
public final class ReadUriPermissionContract extends ActivityResultContracts.TakePicture
{
    public ReadUriPermissionContract() {
        super();
    }

    @Override
    public final Intent createIntent(Context context, Uri uri) {
        a_2.k("context", context);
        a_2.k("input", uri);
        Intent intent = super.createIntent(context, uri);
        // Extra flags are added only on SDK 28 and lower. Newer releases get the parent contract's
        // intent unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }
}
