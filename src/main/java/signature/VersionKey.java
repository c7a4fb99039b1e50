/*
 * Turns a version string into a cache key: the digest gets its bytes, and equality and hash follow
 * the string alone.
 */
package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import keys.CacheKey;

/** The app's version as a cache key: cached resource images stop matching after an update. */
public final class VersionKey implements CacheKey {
    public final String version;

    public VersionKey(String version) {
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from CacheKey, so the same version string always adds the same bytes.
        messageDigest.update(version.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        return o instanceof VersionKey && version.equals(((VersionKey) o).version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }

    @Override
    public String toString() {
        return "VersionKey{version=" + version + "}";
    }
}
