/*
 * Fills an AudioPathWidgetFragment through its ESChatDaggerFragment fields. The injector registry
 * comes from the sibling AppComponent, and the five view-level values come from providers on
 * AppComponent2.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.di.base.ESChatDaggerFragment;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector8 implements ContextualBinding16 {
    public final AppComponent2 component;
    public final AppComponent dependency;
    public AudioPathWidgetFragmentInjector8(AppComponent2 rooted, AppComponent sibling) { this.component = rooted; this.dependency = sibling; }
    @Override
    public void a(Object obj) {
        // The argument is cast to AudioPathWidgetFragment but held as ESChatDaggerFragment, so
        // only fields reachable through that base type are set here.
        ESChatDaggerFragment target = (AudioPathWidgetFragment) obj;
        target.androidInjector = dependency.createRegistry();
        target.uiTunables = component.networkClientG0.get();
        target.dialogFactory = component.pttRouterK1.get();
        target.viewModelFactory = component.viewModelMapW2.get();
        target.orientationManager = component.pttRecordF1.get();
        target.appViewState = component.pttChannelD1.get();
    }
}
