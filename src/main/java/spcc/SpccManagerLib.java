package spcc;

import objects.KindedValue;
import com.google.crypto.tink.shaded.protobuf.j_2;

/**
 * The decompiled service ids that stood in {@link SpccManager#getService}: 17, 18 and 7 hand out
 * the device vendor library's own helpers, which the app never asks for (it asks for 3, 5 and 14)
 * and whose classes are not part of it. Kept out of the build (excluded-sources.txt).
 */
public final class SpccManagerLib {

    public static Object getService(int paramInt) {
        switch (paramInt)
        {
            default:
                return null;
            case 17:
                return new j_2(0);
            case 18:
                return new KindedValue(27, null);
            case 7:
                return new KindedValue(29, 0);
        }
    }
}
