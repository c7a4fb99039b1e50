/*
 * Stores named AES keys and uses them to encrypt and decrypt bytes and strings on the device. init
 * must run first: it opens the legacy plain preferences and, unless a tunable turns local
 * encryption off, builds the encrypted secret prefs under a main key alias. Keys are read from the
 * secret prefs first, then from the legacy prefs, where each value is RSA-encrypted with a key
 * held in the Android keystore. A legacy key found this way is copied into the secret prefs and
 * removed from the legacy prefs. Ciphertext is a 16-byte IV followed by AES/CBC/PKCS5Padding
 * output, Base64-encoded for strings.
 */
package app.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.a_2;

import com.bumptech.glide.c_2;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.jcommon.Debugger;

import secureprefs.MainKeys;
import secureprefs.SecretPrefsEditor;

import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The Keystore generates and stores AES keys by name
 * and encrypts and decrypts data with them.
 */
public abstract class KeyStoreHelper {
    /**
     * Opened by init even when encryption is bypassed; until init runs it is null and every legacy
     * read returns null.
     */
    public static SharedPreferences prefs; // legacy key storage, still read for migration
    /**
     * Stays null when init has not run, when the bypass tunable is on, or when creating it threw;
     * storeKey, retrieveKey and removeKey then only log a warning and return false, null or
     * nothing.
     */
    public static a_2 secretPrefs;
    /**
     * True only while init is inside its try block creating the secret prefs; reset in finally so
     * a thrown exception does not leave it set.
     */
    public static boolean initializing = false;

    // for locking synchronized code
    public static final Object lock = new Object();

    /**
     * init must be called first to set up the secret prefs.
     */
    public static void init(Context context) {
        // Holding the lock makes the null check and the assignment of secretPrefs one step, so
        // concurrent init calls create the prefs once.
        synchronized (lock) {
            // A repeat call does nothing once secretPrefs exists; after a bypass or a failed init
            // it is still null, so a later call tries again.
            if (secretPrefs != null) {
                String errorString = "already init'd";
                // Falls back to android Log when Debugger has no instance yet, so the warning is
                // written even before that logger is set up.
                if (Debugger.getInstance() == null) {
                    Log.w("KSH", errorString);
                } else {
                    Debugger.w("KSH", errorString);
                }
                return;
            }

            // The legacy prefs are opened before the bypass check, so legacy reads still work when
            // encryption is off.
            if (prefs == null) {
                prefs = context.getSharedPreferences("eschat-prefs", Context.MODE_PRIVATE);
            }

            // With the bypass on, init returns before secretPrefs is built; the encrypt and
            // decrypt methods then pass data through unchanged and hasKey reports true.
            if (PlatformTunablesHelper.tunables().disableLocalEncryption) {
                String errorString = "Bypass KeyStoreHelper enabled";
                if (Debugger.getInstance() == null) {
                    Log.w("KSH", errorString);
                } else {
                    Debugger.w("KSH", errorString);
                }
                return;
            }

            String warn = "create secret prefs";
            if (Debugger.getInstance() == null) {
                Log.w("KSH", warn);
            } else {
                Debugger.w("KSH", warn);
            }

            initializing = true;
            try {
                // The alias from MainKeys names the main key protecting the secret prefs;
                // preference names are encrypted with AES256_SIV and values with AES256_GCM.
                String alias = MainKeys.getOrCreate(MainKeys.KEY_ALIAS);
                Debugger.s("KSH", "Main key alias is: " + alias);
                secretPrefs = a_2.a(
                        alias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
                String debug = ("done creating secret prefs");
                if (Debugger.getInstance() == null) {
                    Log.w("KSH", debug);
                } else {
                    Debugger.w("KSH", debug);
                }
            } catch (Exception e) {
                String errorMessage = "Failed to create key store helper. WE ARE DOOMED: " + e;
                if (Debugger.getInstance() == null) {
                    Log.e("KSH", errorMessage);
                } else {
                    Debugger.e("KSH", errorMessage);
                }
            } finally {
                initializing = false;
            }
        }
    }

    /**
     * Checks the new store, then the legacy one; the legacy lookup also moves a found key into the
     * secret prefs, so this check can write. With the bypass on it returns true without looking.
     */
    public static boolean hasKey(String name) {
        if (PlatformTunablesHelper.tunables().disableLocalEncryption) {
            return true;
        }
        return retrieveAESKey(name) != null || oldRetrieveAESKey(name) != null;
    }

    /**
     * Stores a key under the given name
     */
    public static boolean storeKey(String key, String name) {
        Debugger.i("KSH", "storeKey key for name = " + name);
        if (secretPrefs == null) {
            Debugger.w("KSH", "secretSharedPref is null");
            return false;
        }

        // commit writes synchronously and returns whether it succeeded, which is how storeKey
        // reports failure; removeKey uses apply instead and reports nothing.
        SecretPrefsEditor editor = (SecretPrefsEditor) secretPrefs.edit();
        editor.putString(name, key);
        return editor.commit();
    }

    /**
     * retrieveAESKey will retrieve a key for a particular name.
     */
    public static SecretKeySpec retrieveAESKey(String name) {
        SecretKeySpec aeskey = null;
        String keystr = retrieveKey(name);

        // An empty string is treated like a missing key and gives null. The stored text is the
        // Base64 of the raw key bytes, for example 44 characters for a 32-byte AES-256 key.
        if (keystr != null && keystr.length() > 0) {
            byte[] code = Base64.decode(keystr, Base64.DEFAULT);
            aeskey = new SecretKeySpec(code, "AES");
        } else {
            Debugger.w("KSH", "retrieveAESKey error retrieving key for name=" + name);
        }

        return aeskey;
    }

    /**
     * retrieve a key
     */
    public static String retrieveKey(String name) {
        Debugger.v("KSH", "retrieveKey retrieving key for name=" + name);

        if (secretPrefs != null) {
            return secretPrefs.getString(name, null);
        } else {
            Debugger.w("KSH", "secretSharedPref is null");

            return null;
        }
    }

    /**
     * Returns true when the key is already in the secret prefs or was found in the legacy prefs,
     * and false only when neither holds it. A legacy key is stored under the same name, then
     * deleted from the legacy prefs; if storing fails the legacy copy is kept and true is still
     * returned.
     */
    public static boolean migrateKey(String name) {
        boolean ret = true;

        String oldKeyString = null;
        if (retrieveKey(name) == null) {
            oldKeyString = oldRetrieveKey(name);
            ret = oldKeyString != null;
        }

        if (oldKeyString != null) {
            Debugger.i("KSH", "convert key " + name + " to new key store");

            if (storeKey(oldKeyString, name)) {
                Debugger.i("KSH", "oldRemoveKey for name=" + name);

                if (prefs == null) {
                    Debugger.w("KSH", "sharedPref is null");
                } else {
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();
                    // The legacy entry is removed only after commit succeeded, so the key is not
                    // lost from both stores.
                    editor.remove(name);
                    editor.apply();
                }
            } else {
                Debugger.w("KSH", "failed to convert key " + name);
            }
        }

        return ret;
    }

    /**
     * Removes a key.
     */
    public static void removeKey(String name) {
        Debugger.i("KSH", "removeKey for name = " + name);

        if (secretPrefs != null) {
            SecretPrefsEditor editor = (SecretPrefsEditor) secretPrefs.edit();
            editor.remove(name);
            editor.apply();
        } else {
            Debugger.w("KSH", "secretSharedPref is null");
        }
    }

    //** from here down, this is where the real crypto stuff happens

    /**
     * encrypt data with AES
     * byte[0:15] = IV
     * byte[16:end] = encrypted data
     */
    public static byte[] encryptData(byte[] data) {
        // The bypass returns the same array it was given.
        if (PlatformTunablesHelper.tunables().disableLocalEncryption) {
            return data;
        }

        c_2.b(new StringBuilder("encryptAESData length="), data.length, "KSH");

        // Always uses the key named dbkey; encryptAES takes the key name from its caller.
        Key key = retrieveAESKey("dbkey");
        if (key == null) {
            key = oldRetrieveAESKey("dbkey");
            // No key in either store: a 256-bit AES key is generated and saved as Base64 before
            // use, so decryptData can find the same key later.
            if (key == null) {
                Debugger.i("KSH", "generateAesKey key");

                // only a missing AES provider leaves the key unset
                KeyGenerator keyGenerator = null;
                try {
                    keyGenerator = KeyGenerator.getInstance("AES");
                } catch (Exception ignored) {}

                if (keyGenerator != null) {
                    keyGenerator.init(256);
                    key = keyGenerator.generateKey();
                    Debugger.v("KSH", "generateAesKey key = " + key.getEncoded().length);
                }

                if (key == null) {
                    Debugger.e("KSH", "Failed to generate AES key for name=dbkey");
                    return null;
                }

                // If the new key cannot be saved nothing is encrypted and null is returned, since
                // ciphertext under an unsaved key could not be decrypted later.
                if (!storeKey(Base64.encodeToString(key.getEncoded(), Base64.DEFAULT), "dbkey")) {
                    Debugger.e("KSH", "Failed to store AES key for name=dbkey");
                    return null;
                }
            }
        }

        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Initialising without an IV lets the provider choose one, which getIV reads back
            // after doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] enc = cipher.doFinal(data);

            byte[] iv = cipher.getIV();

            // Layout is IV then ciphertext: 20 input bytes pad to 32 bytes of ciphertext, giving
            // 48 bytes in all.
            byte[] dataWithIV = new byte[enc.length+16];
            System.arraycopy(iv, 0, dataWithIV, 0, 16);
            System.arraycopy(enc, 0, dataWithIV, 16, enc.length);

            return dataWithIV;
        } catch (Exception e) {
            Debugger.e("KSH", "encryptAES failed to get cipher " + e);
        }

        return null;
    }

    /**
     * encrypt data with AES
     * byte[0:15] = IV
     * byte[16:end] = encrypted data
     */
    public static String encryptAES(String data, String name) {
        // Same steps as encryptData but with a caller-named key; the string becomes bytes in the
        // platform default charset and the IV-plus-ciphertext result is returned as Base64.
        // Returns null if no key could be made or saved, or the cipher fails.
        if (PlatformTunablesHelper.tunables().disableLocalEncryption) {
            return data;
        }

        Debugger.i("KSH", "encryptAESData length=" + data.length());

        Key key = retrieveAESKey(name);
        if (key == null) {
            key = oldRetrieveAESKey(name);
            if (key == null) {
                Debugger.i("KSH", "generateAesKey key");

                // only a missing AES provider leaves the key unset
                KeyGenerator keyGenerator = null;
                try {
                    keyGenerator = KeyGenerator.getInstance("AES");
                } catch (Exception ignored) {}

                if (keyGenerator != null) {
                    keyGenerator.init(256);
                    key = keyGenerator.generateKey();
                    Debugger.v("KSH", "generateAesKey key = " + key.getEncoded().length);
                }

                if (key == null) {
                    Debugger.e("KSH", "Failed to generate AES key for name=" + name);
                    return null;
                }

                if (!storeKey(Base64.encodeToString(key.getEncoded(), Base64.DEFAULT), name)) {
                    Debugger.e("KSH", "Failed to store AES key for name=" + name);
                    return null;
                }
            }
        }

        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // decryptAES rebuilds the string in the default charset as well, so both sides need
            // the same charset.
            byte[] enc = cipher.doFinal(data.getBytes());

            byte[] iv = cipher.getIV();

            byte[] dataWithIV = new byte[enc.length+16];
            System.arraycopy(iv, 0, dataWithIV, 0, 16);
            System.arraycopy(enc, 0, dataWithIV, 16, enc.length);

            return Base64.encodeToString(dataWithIV, Base64.DEFAULT);
        } catch (Exception e) {
            Debugger.e("KSH", "encryptAES failed to get cipher " + e);
        }

        return null;
    }

    /**
     * decrypts data with AES
     * byte[0:15] = IV
     * byte[16:end] = encrypted data
     */
    public static byte[] decryptData(byte[] data) {
        // Reverses encryptData with dbkey; unlike encryption it never creates a key and returns
        // null when none exists.
        if (PlatformTunablesHelper.tunables().disableLocalEncryption) {
            // bypass
            return data;
        }

        c_2.b(new StringBuilder("decryptAESData length="), data.length, "KSH");

        SecretKeySpec key = retrieveAESKey("dbkey");
        if (key == null) {
            key = oldRetrieveAESKey("dbkey");
            if (key == null) {
                return null;
            }
        }

        Cipher cipher = null;
        try {
            byte[] iv = new byte[16];
            // Input shorter than 16 bytes makes this length negative; that exception is caught and
            // null returned, as are a wrong key or bad padding.
            byte[] newData = new byte[data.length-16];

            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            System.arraycopy(data, 0, iv, 0, 16);
            System.arraycopy(data, 16, newData, 0, data.length - 16);

            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher.doFinal(newData);
        } catch (Exception e) {
            Debugger.e("KSH", "decryptAESData failed to get cipher " + e);
        }

        return null;
    }

    /**
     * decrypts data with AES
     * byte[0:15] = IV
     * byte[16:end] = encrypted data
     */
    public static String decryptAES(String data, String name) {
        // Base64-decodes the input, splits off the 16-byte IV and decrypts the rest with the named
        // key; a 64-character input decodes to 48 bytes, leaving 32 bytes of ciphertext.
        if (PlatformTunablesHelper.tunables().disableLocalEncryption) {
            // bypass
            return data;
        }

        Debugger.i("KSH", "decryptAESData length=" + data.length());

        SecretKeySpec key = retrieveAESKey(name);
        if (key == null) {
            key = oldRetrieveAESKey(name);
            if (key == null) {
                return null;
            }
        }

        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            byte[] edata = Base64.decode(data, Base64.DEFAULT);

            byte[] iv = new byte[16];
            byte[] newData = new byte[edata.length-16];

            System.arraycopy(edata, 0, iv, 0, 16);
            System.arraycopy(edata, 16, newData, 0, edata.length - 16);

            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] dec = cipher.doFinal(newData);

            return new String(dec);
        } catch (Exception e) {
            Debugger.e("KSH", "decryptAES failed to get cipher " + e);
        }

        return null;
    }

    // Legacy key storage; a key found here is moved to the secret prefs.
    public static SecretKeySpec oldRetrieveAESKey(String name) {
        // Looks up the legacy entry and, when found, copies it into the secret prefs and deletes
        // it from the legacy prefs, so later lookups hit the new store first. The key is still
        // returned if copying fails.
        SecretKeySpec aeskey = null;
        String keystr = oldRetrieveKey(name);

        if (keystr != null && keystr.length() > 0) {
            byte[] code = Base64.decode(keystr, Base64.DEFAULT);
            aeskey = new SecretKeySpec(code, "AES");
        } else {
            Debugger.w("KSH", "oldRetrieveAESKey error retrieving key for name=" + name);
        }

        if (aeskey != null) {
            Debugger.i("KSH", "convert key " + name + " to new key store");

            String aeskeyString = Base64.encodeToString(aeskey.getEncoded(), Base64.DEFAULT);
            if (storeKey(aeskeyString, name)) {
                Debugger.i("KSH", "oldRemoveKey for name=" + name);

                if (prefs == null) {
                    Debugger.w("KSH", "sharedPref is null");
                } else {
                    SharedPreferences.Editor editor;
                    editor = prefs.edit();
                    editor.remove(name);
                    editor.apply();
                }
            } else {
                Debugger.w("KSH", "failed to convert key " + name);
            }
        }

        return aeskey;
    }

    /**
     * retrieve a key from the legacy prefs, decrypting it with the master RSA key
     */
    public static String oldRetrieveKey(String name) {
        // Legacy values are Base64 text of the key string encrypted with the RSA private key kept
        // in the Android keystore under EPTT_KSH_ALIAS.
        Debugger.v("KSH", "oldRetrieveKey retrieving key for name=" + name);

        if (prefs == null) {
            Debugger.w("KSH", "sharedPref is null");
            return null;
        }

        String value = prefs.getString(name, null);
        if (value != null && value.length() > 0) {
            // With the bypass on, legacy values are returned as stored, without RSA decryption.
            if (PlatformTunablesHelper.tunables().disableLocalEncryption) {
                return value;
            }

            Debugger.v("KSH", "old decrypt key using master RSA key");
            try {
                PrivateKey rsakey = null;
                try {
                    KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
                    // An AndroidKeyStore must be loaded before keys can be read from it; it takes
                    // no stream or password.
                    keystore.load(null);
                    rsakey = (PrivateKey) keystore.getKey("EPTT_KSH_ALIAS", null);
                } catch (Exception ex) {
                    Debugger.s("KSH", "Fail oldGetPrivateKey: " + "EPTT_KSH_ALIAS");
                    Debugger.e("KSH", ex.getMessage(), ex);
                }
                Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, rsakey);
                return new String(cipher.doFinal(Base64.decode(value, Base64.DEFAULT)));
            } catch (Exception e) {
                String decErr = "Exception decrypting data with master key: ";
                Debugger.e("KSH", decErr, e);
            }
            return null;
        } else {
            Debugger.w("KSH", "retrieveKey error retrieving key for name=" + name);
        }

        return null;
    }

    /**
     * Decrypts a raw byte block with the same legacy RSA key; returns the input unchanged under
     * the bypass and null on any failure.
     */
    public static byte[] oldDecryptRSA(byte[] ebytes) {
        if (PlatformTunablesHelper.tunables().disableLocalEncryption) {
            // bypass
            return ebytes;
        }

        Debugger.v("KSH", "old decrypt key using master RSA key");
        byte[] bytes = null;
        try {
            PrivateKey rsakey = null;
            try {
                KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
                keystore.load(null);
                rsakey = (PrivateKey) keystore.getKey("EPTT_KSH_ALIAS", null);
            } catch (Exception ex) {
                Debugger.s("KSH", "Fail oldGetPrivateKey: " + "EPTT_KSH_ALIAS");
                Debugger.e("KSH", ex.getMessage(), ex);
            }
            Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsakey);
            bytes = cipher.doFinal(ebytes);
        } catch (Exception e) {
            String er = "Exception decrypting bdata with master key: ";
            Debugger.e("KSH", er, e);
        }
        return bytes;
    }
}
