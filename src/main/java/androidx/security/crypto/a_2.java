package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

import secureprefs.SecretPrefsEditor;

/**
 * The app's secret preferences: the security library's EncryptedSharedPreferences in the
 * "secret-eschat-prefs" file, read and edited through this holder.
 */
public final class a_2 {
    public static final String FILE_NAME = "secret-eschat-prefs";

    public final SharedPreferences prefs;

    private a_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Opens (or creates) the encrypted preferences under the master key alias, with the given key
     * and value encryption schemes.
     */
    public static a_2 a(String masterKeyAlias, Context context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme,
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        return new a_2(EncryptedSharedPreferences.create(FILE_NAME, masterKeyAlias, context, keyScheme, valueScheme));
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** An editor (a SecretPrefsEditor) whose changes are encrypted on write. */
    public SharedPreferences.Editor edit() {
        return new SecretPrefsEditor(prefs.edit());
    }
}
