package app.defaults;

import app.di.inject.Dependency;
import app.state.ConvThreadUsc;
import app.state.ConvThreadUscImpl;
import com.milalia.eptt.android.dpad.settings.PttButtonSettings;
import com.milalia.eptt.android.sdklisteners.ESChatVoiceEventListener;

/** Providers with no inputs that the component scopes: conversation threads, voice events, PTT button settings. */
public final class DefaultProviders {
    public static final Dependency<ConvThreadUsc> CLOCK = ConvThreadUscImpl::new;
    public static final Dependency<ESChatVoiceEventListener> TIME_SOURCE = ESChatVoiceEventListener::new;
    public static final Dependency<PttButtonSettings> NOTIFIER = PttButtonSettings::new;
}
