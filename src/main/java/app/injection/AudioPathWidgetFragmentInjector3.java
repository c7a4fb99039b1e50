/*
 * Injects the base-class fields of an AudioPathWidgetFragment: androidInjector comes from
 * provider's createInjectorMap, and the other five come from providers held by component.
 */
package app.injection;

import app.di.factory.ContextualBinding16;
import com.milalia.eptt.android.di.base.ESChatDaggerFragment;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

public final class AudioPathWidgetFragmentInjector3 implements ContextualBinding16 {
	public final AppComponent2 component;
    public final PttActivityInjector provider;
	public AudioPathWidgetFragmentInjector3(
		AppComponent2 component, PttActivityInjector provider) {
		super();
		this.component = component; this.provider = provider;
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// Holding the instance as ESChatDaggerFragment limits the writes to base-class fields,
		// while the cast still rejects anything that is not an AudioPathWidgetFragment.
		ESChatDaggerFragment fragmentInfo = (AudioPathWidgetFragment) instance;
		fragmentInfo.androidInjector = provider.createInjectorMap();
		fragmentInfo.uiTunables = component.networkClientG0.get();
		fragmentInfo.dialogFactory = component.pttRouterK1.get();
		fragmentInfo.viewModelFactory = component.viewModelMapW2.get();
		fragmentInfo.orientationManager = component.pttRecordF1.get();
		fragmentInfo.appViewState = component.pttChannelD1.get();
	}
}
