/*
 * Creates or restores the ECDSA key through the inherited createEcDsaKey and installEcDsaKey, and
 * persists it through KeyStoreHelper as Base64 text under ECDSA_KEY. Both paths expect a 145-byte
 * blob, 48 bytes of d followed by 97 bytes of public key, and split it before installing.
 * loadEcDsaKey tries the key store first. Failing that, it reads the file keyfileE and, unless
 * local encryption is disabled, decrypts it with oldDecryptRSA, moves it into the key store and
 * deletes the file. Both return true only when the key was installed; generateEcDsaKey also needs
 * the store to succeed.
 */
package app.messages;

import android.content.Context;
import android.util.Base64;

import app.keystore.KeyStoreHelper;

import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.VoicePrivacyManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

public final class EcDsaKeyStore extends VoicePrivacyManager {

    public final Context context;

    public EcDsaKeyStore(final Context context) {
        this.context = context;
    }

    public final boolean generateEcDsaKey() {
        Debugger.i("AVP", "generateKey.");
        boolean ret = false;
        byte[] uncompressedKey = createEcDsaKey();
        // Null or any other length installs nothing and returns false.
        if (uncompressedKey != null && uncompressedKey.length == 145) {
            Debugger.i("AVP", "generateEcDsaKey done length = " + uncompressedKey.length);
            byte[] d = new byte[48];
            byte[] publicKey = new byte[97];
            // Bytes 0 to 47 go to d and bytes 48 to 144 to publicKey: 48 + 97 = 145.
            System.arraycopy(uncompressedKey, 0, d, 0, d.length);
            System.arraycopy(uncompressedKey, d.length, publicKey, 0, publicKey.length);
            ret = installEcDsaKey(d, publicKey);
            if (!ret) {
                Debugger.e("AVP", "failed to generate ec dsa key");
            } else {
                Debugger.i("AVP", "save key.");
                // The whole 145-byte blob is stored, not the split parts, so loadEcDsaKey can
                // split it the same way.
                ret = KeyStoreHelper.storeKey(Base64.encodeToString(uncompressedKey, Base64.DEFAULT), "ECDSA_KEY");
                if (!ret) {
                    Debugger.e("AVP", "failure storing ecdsa key");
                }
            }
        } else {
            Debugger.e("AVP", "Unable to generate EcDsaKey");
        }
        return ret;
    }

    public final boolean loadEcDsaKey() {
        boolean ret = false;
        final String keyfile = "keyfileE";
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        try {
            Debugger.i("AVP", "load key");
            byte[] key = null;
            // Check if we have already stored the ECDSA key.
            final String keyString = KeyStoreHelper.retrieveKey("ECDSA_KEY");
            // No entry leaves key null, which sends control to the file migration below.
            if (keyString != null) {
                key = Base64.decode(keyString, Base64.DEFAULT);
            }

            // If we don't have ECDSA key, load the old keystore file and convert it to the ECDSA keystore.
            if (key == null) {
                byte[] data = new byte[1024];
                int nRead;
                baos = new ByteArrayOutputStream();
                // Throws FileNotFoundException when no file exists; the catch below logs it and
                // the method returns false.
                fis = context.openFileInput(keyfile);
                while ((nRead = fis.read(data)) != -1) {
                    baos.write(data, 0, nRead);
                }
                if (!PlatformTunablesHelper.tunables().disableLocalEncryption) {
                    final byte[] rawData = baos.toByteArray();
                    final byte[] decrypted = KeyStoreHelper.oldDecryptRSA(rawData);
                    // When decryption yields null, key stays null and nothing is installed.
                    if (decrypted != null) {
                        if (!KeyStoreHelper.storeKey(Base64.encodeToString(decrypted, Base64.DEFAULT), "ECDSA_KEY")) {
                            Debugger.e("AVP", "Failure converting ECDSA key");
                        } else {
                            Debugger.i("AVP", "Converted ECDSA key to new store");
                            try {
                                context.deleteFile(keyfile);
                            } catch (final Exception e) {
                                // No big problem, if it isn't there, no big deal
                            }
                        }
                        // Set even when storing failed, so the key is still installed this run and
                        // the file is kept for the next load to convert.
                        key = decrypted;
                    }
                } else {
                    // With local encryption disabled, the file bytes are used as read, and the
                    // file is neither moved into the key store nor deleted.
                    key = baos.toByteArray();
                }
            }

            if (key != null) {
                byte[] d = new byte[48];
                byte[] publicKey = new byte[97];
                System.arraycopy(key, 0, d, 0, d.length);
                System.arraycopy(key, d.length, publicKey, 0, publicKey.length);
                if (key.length == 145) {
                    ret = installEcDsaKey(d, publicKey);
                    if (!ret) {
                        Debugger.e("AVP", "Failed to set ec dsa key");
                    }
                } else {
                    Debugger.e("AVP", "Failed to set ec dsa key read count wrong decrypted");
                }
            }
        } catch (final Exception e) {
            Debugger.e("AVP", "failure reading keyfile, " + e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (final Exception e) {
            }
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (final Exception e) {
            }
        }
        return ret;
    }
}
