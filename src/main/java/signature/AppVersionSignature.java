package signature;

import java.util.concurrent.ConcurrentHashMap;

import keys.CacheKey;

/** The app version keys of resource images, one per package for the whole process. */
public final class AppVersionSignature {
    public static final ConcurrentHashMap<String, CacheKey> signatures = new ConcurrentHashMap<>();

    private AppVersionSignature() {
    }
}
