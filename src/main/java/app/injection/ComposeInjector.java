/*
 * Injects DpadComposeFragment under FeatureComponentFive. The inject argument is cast to that
 * type, so a wrong object raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class ComposeInjector implements FeatureComponentFive {

    public ComposeInjector(AppComponent2 appComponent) {
    }

    @Override
    public void inject(Object frag) {
        DpadComposeFragment composeFragment = (DpadComposeFragment) frag;
        throw null;
    }
}
