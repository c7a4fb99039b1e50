/*
 * Members injector for DpadPlayBackFragment; the constructor ignores its AppComponent2, and
 * injectMembers casts the argument, so anything else fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjector7
        implements FeatureComponentThirteen {

    public DpadPlayBackFragmentInjector7(AppComponent2 builder){}

    @Override
    public final void injectMembers(Object o) {
        DpadPlayBackFragment instance = (DpadPlayBackFragment) o;
        throw null;
    }
}
