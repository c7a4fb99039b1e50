package app.settings;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;

/**
 * Opens the screen behind a settings entry: 0 the PTT button settings, 1 the permission list and
 * 2 the auto call tester.
 */
public final class FragmentClickHandler implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final int screen;

    public FragmentClickHandler(SettingsFragment fragment, int screen) {
        this.fragment = fragment;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return false;
        }
        switch (screen) {
            case 0:
                FragmentActivityExtKt.showPttButtonSetting(activity);
                break;
            case 1:
                FragmentActivityExtKt.showPermissionList(activity);
                break;
            default:
                FragmentActivityExtKt.showFragment(activity, new ActFragment(), "act");
                break;
        }
        return true;
    }
}
