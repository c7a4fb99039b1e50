package app.fragment.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.l_2;

import com.google.gson.internal.bind.a_2;

import contract.UriIntentContract;

public final class ReadUriPermissionContract extends UriIntentContract
{
    public ReadUriPermissionContract() {
        super(1);
    }

    /**
     * The input must be a Uri; anything else fails the cast.
     */
    @Override
    public final Intent createIntent(l_2 context, Object intent){
        return createUriIntent(context, (Uri)intent);
    }

    @Override
    public final Intent createUriIntent(l_2 context, Uri uri) {
        a_2.k("context", context);
        a_2.k("input", uri);
        Intent intent = super.createUriIntent(context, uri);
        // Extra flags are added only on SDK 28 and lower. Newer releases get the parent contract's
        // intent unchanged.
        if (Build.VERSION.SDK_INT <= 28) {
            intent.addFlags(1);
            intent.addFlags(2);
        }
        return intent;
    }
}
