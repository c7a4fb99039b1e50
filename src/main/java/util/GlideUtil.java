package util;

/** Glide's thread check (com.bumptech.glide.util.Util), as the image adapters ask it. */
public final class GlideUtil {
    private GlideUtil() {
    }

    /** Off the main thread a load follows no fragment or activity lifecycle. */
    public static boolean isOnBackgroundThread() {
        return com.bumptech.glide.util.Util.isOnBackgroundThread();
    }
}
