/*
 * Provides authenticated encryption over a set of keyed entries held by the primitives object
 * given at construction. Encryption tags its output with an entry's prefix. Decryption uses the
 * leading bytes to pick candidate entries and then falls back to entries stored without a prefix.
 * The cipher keeps no other state, so one instance can serve repeated calls.
 */
package app.crypto2;

import android.support.v4.media.session.n_2;

import app.bytes.ByteArrays;

import app.crypto.AuthenticatedCipher;
import app.crypto.KeyEntry;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import com.google.crypto.tink.CryptoFormat;

public final class PrefixedKeysetCipher implements AuthenticatedCipher {
    public final n_2 primitives;

    public PrefixedKeysetCipher(n_2 primitives) {
        this.primitives = primitives;
    }

    /**
     * Encrypts with the primary entry and prepends that entry's output prefix.
     */
    @Override
    public byte[] encrypt(final byte[] data, final byte[] associatedData) throws GeneralSecurityException {
        byte[] output;
        // The output is the prefix followed directly by the ciphertext, so decrypt can split it
        // again at a fixed length.
        byte[] prefix = ((KeyEntry) this.primitives.c).getOutputPrefix();
        byte[] ciphertext = ((AuthenticatedCipher) ((KeyEntry) primitives.c).primitive).encrypt(data, associatedData);
        output = ByteArrays.concat(new byte[][] {prefix, ciphertext});
        return output;
    }

    /**
     * Tries the entries matching the 5-byte prefix first, then the entries under the default prefix.
     */
    @Override
    public byte[] decrypt(final byte[] data, final byte[] associatedData) throws GeneralSecurityException {

        // Inputs of 5 bytes or fewer skip the prefixed pass entirely. For a 37-byte input, bytes 0
        // to 4 select the candidates and the other 32 bytes are decrypted.
        if (data.length > 5) {
            byte[] prefix = Arrays.copyOfRange(data, 0, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(data, 5, data.length);

            for (KeyEntry entry : (List<KeyEntry>) this.primitives.x(prefix)) {
                try {
                    return ((AuthenticatedCipher) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
                } catch (final GeneralSecurityException e) {
                    PrefixedKeysetCipherFactory.logger.info(
                            "ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                    continue;
                }
            }
        }

        // Fallback entries receive the whole input, leading bytes included, and their failures are
        // not logged.
        for (KeyEntry entry : (List<KeyEntry>) this.primitives.x(CryptoFormat.RAW_PREFIX)) {
            try {
                return ((AuthenticatedCipher) entry.primitive).decrypt(data, associatedData);
            } catch (GeneralSecurityException e) {
                continue;
            }
        }

        // This is reached only when no candidate from either pass decrypted, and the individual
        // causes are discarded.
        throw new GeneralSecurityException("decryption failed");
    }
}
