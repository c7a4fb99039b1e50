package app.call.modes;

import app.config.ConfigManager;
import app.di.inject.Dependency;
import com.milalia.eptt.android.BackgroundUseCase;

/** Providers with no inputs that the component scopes: the configuration manager and the background use case. */
public final class SecondaryComponentProvider {
    public static final Dependency<ConfigManager> SCHEDULER = ConfigManager::new;
    public static final Dependency<BackgroundUseCase> CERTIFICATE = BackgroundUseCase::new;
}
