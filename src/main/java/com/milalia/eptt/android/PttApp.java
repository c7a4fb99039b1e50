/*
 * Application subclass that builds the dependency graph and exposes it as the Android injector.
 * configureDependencyInjection runs the base setup, creates an AppComponent2, and copies instances
 * from its providers into inherited fields. androidInjector then returns the injector map stored
 * there and throws while that field is still unset, so configureDependencyInjection has to run
 * first.
 */
package com.milalia.eptt.android;

import com.bumptech.glide.i_2;
import com.google.gson.internal.bind.KotlinChecks;
import com.milalia.eptt.android.domain.AcraInitUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelection;
import com.milalia.eptt.android.domain.channels.PttStartCallHandler;
import com.milalia.eptt.android.sdklisteners.ESChatVoiceEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;

import app.snackbar.Dispatcher;
import app.shape.AppHelper;
import app.injection.AppComponent2;
import injector.AndroidInjector;
import injector.HasAndroidInjector;
import app.state.ConfigHolder;
import app.state.CoreStateAccessor;

public class PttApp extends PttAppMain implements HasAndroidInjector {

    @Override
    public final void configureDependencyInjection() {
        // The base setup runs before any field here is assigned.
        super.configureDependencyInjection();
        // Every later line reads a provider of this one component, so all the instances come from
        // the same graph.
        AppComponent2 component = new AppComponent2(new AppHelper(), new AppHelper(), new Dispatcher(13, null), this);
        // androidInjector throws until this assignment has run.
        glideRequestManager = component.injectorMap();
        launcher = component.requestFactory.get();
        // Resolved only so that the instance gets created.
        CoreStateAccessor coreStateAccessor = component.userStoreK0.get();
        configurationManager = component.configManager.get();
        channelCoreUseCase = (PttStartCallHandler) component.pttStatus.get();
        listenerUseCase = component.listenerRegistry.get();
        permissionQueueUseCase = component.pttQueueN1.get();
        eschatEventListener = component.eschatEventListener.get();
        callManagerEventListener = component.pttModule.get();
        channelSelectorEventListener = component.channelSelectorEventListener.get();
        // These casts convert each provider's result to the field's type; a provider that returns
        // another type fails here with a ClassCastException at startup.
        listManagerEventListener = (ListManagerEventListener) component.config.get();
        locationManagerEventListener = (LocationManagerEventListener) component.logger.get();
        messageManagerManagerEventListener = (MessageManagerEventListener) component.account.get();
        voiceEventListener = (ESChatVoiceEventListener) component.timeSource.get();
        // Resolved only so that the instance gets created.
        ConfigHolder configHolder = (ConfigHolder) component.backgroundScheduler.get();
        acraUsc = (AcraInitUseCase) component.pttPriority.get();
        // Resolved only so that the instance gets created.
        ChannelSelection channelSelection = (ChannelSelection) component.deviceBinding.get();
    }

    @Override
    public final AndroidInjector androidInjector() {
        // Reads the field once into a local, so the null check and the return see the same value.
        i_2 injector = glideRequestManager;
        if (injector == null) {
            KotlinChecks.throwUninitialized("glideRequestManager");
            throw null;
        }
        return injector;
    }
}
