package metrics;

import java.security.MessageDigest;

/** Follows the digest of the data measured so far, and is told when the measurement is cleared. */
public interface MetricsListener {
    void onDigestUpdated(byte[] hash, Object code, MessageDigest content);

    void onCleared();

    long getWindowInsetsController();
}
