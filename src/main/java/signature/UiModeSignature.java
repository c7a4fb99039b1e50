/*
 * Combines two keys: the digest, equality and hash all cover both the app version key and the
 * night mode bits, so images drawn for day and night differ.
 */
package signature;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import keys.CacheKey;

/** A resource image's cache key: the night mode bits it was drawn for, with the app's version. */
public final class UiModeSignature implements CacheKey {
    public final int nightMode;
    public final CacheKey appVersion;

    public UiModeSignature(int nightMode, CacheKey appVersion) {
        this.nightMode = nightMode;
        this.appVersion = appVersion;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        appVersion.updateDiskCacheKey(messageDigest);
        // The version goes in first, then nightMode as four big-endian bytes (ByteBuffer's default
        // order); 32, for example, adds 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UiModeSignature)) {
            return false;
        }
        UiModeSignature other = (UiModeSignature) o;
        return nightMode == other.nightMode && appVersion.equals(other.appVersion);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal keys hash alike.
        return 31 * appVersion.hashCode() + nightMode;
    }
}
