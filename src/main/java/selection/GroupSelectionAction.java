package selection;

import com.milalia.eptt.android.settings.SettingsFragment;

/**
 * Brings the setting with the given preference key into view on the settings screen.
 */
public final class GroupSelectionAction implements Runnable {
    public final SettingsFragment fragment;
    public final String key;

    public GroupSelectionAction(SettingsFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void run() {
        fragment.scrollToPreference(key);
    }
}
