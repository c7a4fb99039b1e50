/*
 * inject casts its argument to DpadPlayBackFragment, so another type raises a ClassCastException,
 * and then throws a NullPointerException.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackInjectorStub implements FeatureComponentThirteen {

    @Override
    public void inject(Object o) {
        DpadPlayBackFragment fragment = (DpadPlayBackFragment) o;
        throw null;
    }

    public DpadPlayBackInjectorStub(AppComponent2 component) {}
}
