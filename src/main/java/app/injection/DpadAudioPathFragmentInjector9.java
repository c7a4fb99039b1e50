/*
 * Implements FeatureComponentThree for DpadAudioPathFragment: a(Object) casts its argument to that
 * fragment type, and the constructor discards its AppComponent2.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathFragmentInjector9 implements FeatureComponentThree {

    public DpadAudioPathFragmentInjector9(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {



        // A non-DpadAudioPathFragment argument raises ClassCastException here, while null passes
        // the cast.
        DpadAudioPathFragment dpadaudiopathfragment = (DpadAudioPathFragment) injectedInstance;
        throw null;
    }

}
