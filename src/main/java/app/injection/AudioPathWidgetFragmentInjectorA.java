/*
 * Fills six injected fields of an AudioPathWidgetFragment. androidInjector comes from the
 * ActivityInjectorComponent's injector map, and the other five come from get() calls on
 * AppComponent2 members.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.di.base.ESChatDaggerFragment;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjectorA implements ContextualBinding16 {
    public final AppComponent2 component;
    public final ActivityInjectorComponent helper;

    public AudioPathWidgetFragmentInjectorA(AppComponent2 appComponent, ActivityInjectorComponent holder) {
        this.component = appComponent;
        this.helper = holder;
    }

    @Override
    public final void injectMembers(Object instance) {
        // The runtime cast checks for AudioPathWidgetFragment, but the variable is typed
        // ESChatDaggerFragment, so all six fields assigned below are reachable through that base
        // type.
        ESChatDaggerFragment target = (AudioPathWidgetFragment) instance;
        target.androidInjector = this.helper.createInjectorMap();
        target.uiTunables = this.component.networkClientG0.get();
        target.dialogFactory = this.component.pttRouterK1.get();
        target.viewModelFactory = this.component.viewModelMapW2.get();
        target.orientationManager = this.component.pttRecordF1.get();
        target.appViewState = this.component.pttChannelD1.get();
    }
}
