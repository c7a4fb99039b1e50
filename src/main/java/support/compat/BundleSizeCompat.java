/*
 * Stores a Size or a SizeF in a bundle under a key; each method first hands the bundle and the
 * key, each with its name, to a_2.k.
 */
package support.compat;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public abstract class BundleSizeCompat {
    public static final void putSize(Bundle bundle, String str, Size size) {
        com.google.gson.internal.bind.a_2.k("bundle", bundle);
        com.google.gson.internal.bind.a_2.k("key", str);
        bundle.putSize(str, size);
    }

    public static final void putSizeF(Bundle bundle, String str, SizeF sizeF) {
        com.google.gson.internal.bind.a_2.k("bundle", bundle);
        com.google.gson.internal.bind.a_2.k("key", str);
        bundle.putSizeF(str, sizeF);
    }
}
