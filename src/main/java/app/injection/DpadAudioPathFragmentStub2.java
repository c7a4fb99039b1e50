/*
 * Implements FeatureComponentThree for DpadAudioPathFragment; a() casts the argument, sets nothing
 * and throws NullPointerException via throw null.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathFragmentStub2 implements FeatureComponentThree {
    public DpadAudioPathFragmentStub2(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { DpadAudioPathFragment target = (DpadAudioPathFragment) obj; throw null; }
}
