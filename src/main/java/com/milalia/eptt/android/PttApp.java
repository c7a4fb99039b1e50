package com.milalia.eptt.android;

import com.bumptech.glide.DispatchingAndroidInjector;
import com.google.gson.internal.bind.KotlinChecks;
import com.milalia.eptt.android.domain.AcraInitUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelection;
import com.milalia.eptt.android.domain.channels.PttStartCallHandler;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatVoiceEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;

import app.config.ConfigManager;
import app.snackbar.Dispatcher;
import app.shape.AppHelper;
import app.injection.AppComponent2;
import injector.AndroidInjector;
import injector.HasAndroidInjector;
import app.state.ConfigHolder;
import app.state.CoreStateAccessor;
import app.state.ListenerRegistry;
import app.uiconfig.UiClassConfigurator;

/**
 * The application builds the injection component and keeps the instances it resolves in fields.
 */
public class PttApp extends PttAppMain implements HasAndroidInjector {

    @Override
    public final void configureDependencyInjection() {
        // The base class setup runs before the component is built.
        super.configureDependencyInjection();
        // Each call builds a new component, so a second call reassigns every field from a second
        // component.
        AppComponent2 component = new AppComponent2(new AppHelper(), new AppHelper(), new Dispatcher(13, null), this);
        // getAndroidInjector throws until this assignment has run.
        dispatchingAndroidInjector = component.injectorMap();
        launcher = (UiClassConfigurator) component.uiClassConfiguratorProvider.get();
        // Resolved only so that the instance gets created.
        CoreStateAccessor coreStateAccessor = (CoreStateAccessor) component.coreStateAccessorProvider.get();
        deviceInterruptAdapter = (ConfigManager) component.configManagerProvider.get();
        contactListModelStore = (PttStartCallHandler) component.pttStartCallHandlerProvider.get();
        inputInterruptAdapter = (ListenerRegistry) component.listenerRegistryProvider.get();
        callUseCase = (PermissionQueueUseCase) component.permissionQueueUseCaseProvider.get();
        storeFacade = (ESChatEventListener) component.esChatEventListenerProvider.get();
        eSChatServiceWrapper = (CallManagerEventListener) component.callManagerEventListenerProvider.get();
        locationUseCaseProvider = (ChannelSelectorEventListener) component.channelSelectorEventListenerProvider.get();
        sndpttModel = (ListManagerEventListener) component.listManagerEventListenerProvider.get();
        eSChatLocationWrapper = (LocationManagerEventListener) component.locationManagerEventListenerProvider.get();
        chatViewModel = (MessageManagerEventListener) component.messageManagerEventListenerProvider.get();
        glManagerWrapper = (ESChatVoiceEventListener) component.esChatVoiceEventListenerProvider.get();
        // Resolved only so that the instance gets created.
        ConfigHolder configHolder = (ConfigHolder) component.configHolderProvider.get();
        acraUseCase = (AcraInitUseCase) component.acraInitUseCaseProvider.get();
        // Resolved only so that the instance gets created.
        ChannelSelection channelSelection = (ChannelSelection) component.channelSelectionProvider.get();
    }

    @Override
    public final AndroidInjector getAndroidInjector() {
        DispatchingAndroidInjector injector = dispatchingAndroidInjector;
        // Throws through throwUninitialized while configureDependencyInjection has not run. throw
        // null is reached only if that call returns.
        if (injector == null) {
            KotlinChecks.throwUninitialized("dispatchingAndroidInjector");
            throw null;
        }
        return injector;
    }
}
