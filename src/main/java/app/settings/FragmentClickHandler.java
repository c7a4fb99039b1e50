/*
 * Handles a click on a settings entry by opening the screen the handler was built for. Inside the
 * keypad activity, the screen is reached through that activity's navigation. Any other host
 * activity opens it through the FragmentActivity extension helpers. The click reports handled
 * whenever an activity is present.
 */
package app.settings;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;

/**
 * Opens the screen behind a settings entry: 0 the PTT button settings, 1 the permission list and
 * 2 the auto call tester. The keypad activity shows them as the destinations of its navigation graph.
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
        // A fragment that is not attached to an activity has nothing to open the screen on, so
        // returning false leaves the click unhandled.
        if (activity == null) {
            return false;
        }
        // Any screen value other than 0 or 1 goes to AutoTest here, matching the default branch
        // below. For example, 5 opens the auto call tester on either path.
        if (activity instanceof DpadPttActivity2) {
            ((DpadPttActivity2) activity).getNavigation().navigateTo(screen == 0 ? ESChatScreen.PttButtonSetting
                    : screen == 1 ? ESChatScreen.Permissions : ESChatScreen.AutoTest);
            return true;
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
