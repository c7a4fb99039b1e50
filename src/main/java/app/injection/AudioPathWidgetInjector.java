/*
 * Fills the injectable fields of an AudioPathWidgetFragment through its ESChatDaggerFragment
 * supertype. androidInjector comes from the subcomponent holder's map builder, and five more
 * fields are each read from a provider held by the app component. Both references are fixed at
 * construction, so every call draws on the same two sources.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.di.base.ESChatDaggerFragment;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetInjector implements ContextualBinding16 {
    public final AppComponent2 appComponent;
    public final AppSubcomponent holder;


    public AudioPathWidgetInjector(AppComponent2 appComponent, AppSubcomponent holder) {
        this.appComponent = appComponent;
        this.holder = holder;
    }

    @Override
    public final void injectFragment(Object arg) {
        ESChatDaggerFragment instance = (AudioPathWidgetFragment) arg;
        instance.androidInjector = holder.buildFragmentInjectorMap();
        AppComponent2 component = appComponent;

        instance.uiTunables = component.networkClientG0.get();
        instance.dialogFactory = component.pttRouterK1.get();
        instance.viewModelFactory = component.viewModelMapW2.get();
        instance.orientationManager = component.pttRecordF1.get();
        instance.appViewState = component.pttChannelD1.get();
    }
}
