/*
 * Casts the target to AudioPathWidgetFragment, so another type throws ClassCastException;
 * otherwise throw null ends each call with NullPointerException, even for a null target.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentStubInjector3 implements ContextualBinding16 {
    @Override
    public final void injectMembers(Object instance) {
        AudioPathWidgetFragment channelSwitchUseCase =
            (AudioPathWidgetFragment) instance;
        throw null;
    }

    public AudioPathWidgetFragmentStubInjector3(
            AppComponent2 soundScapeAudioComponent) {
    }
}
