/*
 * A_2 factory that answers every DpadComposeFragment with a new DpadComposeFragmentInjector4 built
 * from the stored AppComponent2. The fragment is only cast and null-checked by getClass(); it is
 * not passed on.
 */
package app.injection;

import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import kb.b_2;
import kb.a_2;

public final class AudioInjectorFactory implements a_2 {

    public final AppComponent2 module;

    public AudioInjectorFactory(final AppComponent2 module) {
        this.module = module;
    }

    @Override
    public b_2 create(Object arg0) {
        DpadComposeFragment fragment = (DpadComposeFragment) arg0;
        fragment.getClass();

        return new DpadComposeFragmentInjector4(module);
    }
}
