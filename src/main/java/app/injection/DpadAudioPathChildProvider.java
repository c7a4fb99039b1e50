/*
 * Implements a_2. Each createInjector call casts and dereferences the target as a
 * DpadAudioPathFragment, then returns a new DpadAudioPathInjector5 built from the stored
 * AppComponent2.
 */
package app.injection;

import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

import kb.a_2;
import kb.b_2;

public final class DpadAudioPathChildProvider implements a_2 {
    public final AppComponent2 appComponent;

    public DpadAudioPathChildProvider(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final b_2 createInjector(Object target) {
        ((DpadAudioPathFragment) target).getClass();
        return new DpadAudioPathInjector5(appComponent);
    }
}
