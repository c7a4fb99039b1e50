package app.injection;

import app.component.FeatureComponentSixteen;
import app.config.ConfigManager;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector5 implements FeatureComponentSixteen {

	public final AppComponent2 appComponent;

	public DpadSettingsFragmentInjector5(AppComponent2 appComponent) {
		this.appComponent = appComponent;
	}

	@Override
	public final void inject(Object target) {
		DpadSettingsFragment instance = (DpadSettingsFragment)target;
		// Only configManager is filled, from the configManager provider, after the cast has checked
		// the target type.
		instance.configurationManager = (ConfigManager)this.appComponent.configManager.get();
		throw null;
	}

}
