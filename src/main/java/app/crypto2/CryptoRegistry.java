/*
 * Registers the cipher key manager and the prefixed-keyset wrapper with KeyRegistry once, when
 * this class is first initialized.
 */
package app.crypto2;

import java.security.GeneralSecurityException;

import app.crypto.KeyRegistry;

import app.keymanager.CipherKeyManager;

import app.proto.ConfigMessage;

public abstract class CryptoRegistry {
    static {
        new CipherKeyManager(9);
        int configNameField = ConfigMessage.CONFIG_NAME_FIELD_NUMBER;
        try {
            KeyRegistry.registerKeyManager(new CipherKeyManager(9), true);
            KeyRegistry.registerWrapper(new PrefixedKeysetCipherFactory());
        } catch (GeneralSecurityException e) {
            // A registration failure becomes ExceptionInInitializerError, so the class cannot be
            // used after that.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * This is a compile-time constant, so reading it from another class does not run the static
     * registration above.
     */
    public static final int DEFAULT = 0;

}
