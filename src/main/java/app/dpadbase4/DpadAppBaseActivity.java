package app.dpadbase4;

import com.milalia.eptt.android.dpad.DpadPttActivity2;

/**
 * A keypad screen of another build that the injector maps key on. It adds nothing to DpadPttActivity2.
 */
public abstract class DpadAppBaseActivity extends DpadPttActivity2 {
}
