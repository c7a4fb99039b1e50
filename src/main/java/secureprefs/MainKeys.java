package secureprefs;

import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The Android Keystore master key that encrypts the secret preferences; hands on to the security
 * library's MasterKeys.
 */
public final class MainKeys {

    /** The AES-256 GCM master key specification. */
    public static final KeyGenParameterSpec KEY_ALIAS = MasterKeys.AES256_GCM_SPEC;

    private MainKeys() {
    }

    /** Creates the master key for spec unless it exists, and returns its keystore alias. */
    public static String getOrCreate(KeyGenParameterSpec spec) throws GeneralSecurityException, IOException {
        return MasterKeys.getOrCreate(spec);
    }
}
