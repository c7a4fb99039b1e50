package listeners;

import androidx.preference.Preference;

/**
 * The hidden "Crash the App" setting: a click ends the app with an uncaught exception, so that the
 * crash reporting can be tried.
 */
public final class CrashAppListener implements Preference.OnPreferenceClickListener {

    @Override
    public boolean onPreferenceClick(Preference preference) {
        throw new RuntimeException("Crash the App from settings");
    }
}
