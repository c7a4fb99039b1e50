package app.support;

import app.di.inject.Dependency;
import com.milalia.eptt.android.dialog.DialogFactory;

/** The component's provider of the dialog factory, which takes no inputs. */
public final class SupportProviders {
    public static final Dependency<DialogFactory> PTT_CONFIG = DialogFactory::new;
}
