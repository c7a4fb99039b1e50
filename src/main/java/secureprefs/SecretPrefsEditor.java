/*
 * Wraps a SharedPreferences.Editor: each put, remove or clear call passes its arguments to the
 * wrapped editor, and commit or apply writes what it has staged.
 */
package secureprefs;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * The editor of the secret preferences: every change is handed on to the encrypted preferences'
 * own editor, which encrypts keys and values before they are written.
 */
public final class SecretPrefsEditor implements SharedPreferences.Editor {
    /**
     * Set once in the constructor; every change goes straight to it, so this wrapper stages
     * nothing itself.
     */
    private final SharedPreferences.Editor editor;

    public SecretPrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        editor.putString(key, value);
        // Returns this wrapper rather than the wrapped editor's result, so a chain such as
        // putString(k, v).putInt(k2, 1).apply() stays on the wrapper to its end.
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        return this;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        editor.remove(key);
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        // Under the SharedPreferences contract, a commit runs clear before the puts, whatever
        // order they were called in.
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        // Gives back the wrapped editor's result: true only if its write succeeded.
        return editor.commit();
    }

    @Override
    public void apply() {
        // Writes in the background and reports no result, as the SharedPreferences contract says.
        editor.apply();
    }
}
