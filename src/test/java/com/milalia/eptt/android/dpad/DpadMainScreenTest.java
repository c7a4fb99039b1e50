package com.milalia.eptt.android.dpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.PttApp;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a keypad phone (a Sonim XP3) the start picks the D-pad main activity and disables
 * the touch one, and with nothing provisioned the D-pad activity opens on its activation screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadMainScreenTest.KeypadPhone.class)
public class DpadMainScreenTest {

    /** The app's process on a keypad phone: the device profile is read afresh from its build. */
    public static class KeypadPhone extends PttApp {
        public KeypadPhone() {
            ShadowBuild.setManufacturer("Sonim");
            ShadowBuild.setModel("XP3800");
            ReflectionHelpers.setStaticField(PlatformTunablesHelper.class, "tunables", null);
        }
    }

    @After
    public void leaveKeypadPhone() {
        ReflectionHelpers.setStaticField(PlatformTunablesHelper.class, "tunables", null);
    }

    @Test
    public void keypadPhoneOpensDpadActivationScreen() throws Exception {
        // What the main activity's launchService asks the app's UiClassConfigurator on first start.
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        Class<?> launcher = app.launcher.resolveMainClass(app, true);
        assertEquals(DpadPttActivity.class, launcher);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, PttActivity.class)));
        // The user allowed what the onboarding asks for
        com.milalia.eptt.android.fragment.MainTabsTest.grantAll(app);
        Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Android creates the service the app started and hands it its binder
        com.milalia.eptt.android.fragment.ActivationTest.createStartedService(app);
        com.milalia.eptt.android.fragment.MainTabsTest.waitFor(() -> activationShown(activity));
        assertTrue("the D-pad activation screen shows", activationShown(activity));
    }

    private static boolean activationShown(Activity activity) {
        boolean activation = false;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            activation |= f instanceof DpadActivationFragment && f.isVisible();
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                activation |= child instanceof DpadActivationFragment && child.isVisible();
            }
        }
        return activation;
    }
}
