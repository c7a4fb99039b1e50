/*
 * Fills every field of an AboutFragment in one injectMembers call. The activity-level provider
 * builds androidInjector, deviceInfo is a fresh DeviceInfo, and each other field comes from a
 * get() on a provider of the shared component. Both collaborators are set once in the constructor
 * and only read afterwards.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.fragment.AboutFragment;
import device.config.DeviceInfo;

public final class AboutFragmentInjector9 implements ContextualBinding13 {
	public final AppComponent2 component;
	public final PttActivityInjector provider;
	public AboutFragmentInjector9(AppComponent2 component, PttActivityInjector provider) {
		this.component = component;
		this.provider = provider;
	}

	@Override
	public void injectMembers(Object instance) {
		AboutFragment context = (AboutFragment) instance;
		context.androidInjector = provider.createInjectorMap();

		PlatformFlags uiTunables = component.networkClientG0.get();
		context.uiTunables = uiTunables;
		DialogFactory dialogFactory = component.pttRouterK1.get();
		context.dialogFactory = dialogFactory;
		context.viewModelFactory = component.viewModelMapW2.get();
		context.orientationManager = component.pttRecordF1.get();
		context.appViewState = component.pttChannelD1.get();
		context.navigation = component.eschatNavigation.get();
		// A new DeviceInfo on each call, so two fragments injected here never share one instance.
		context.deviceInfo = new DeviceInfo();
		context.ninjaCounter = component.ninjaCounter.get();
	}
}
