package com.milalia.eptt.android.dpad;

import app.dpad.ScreenNavigator;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import screenstate.Screen;

/**
 * The main-thread job of onConnected, with the service as it was then. With a configuration, a
 * sign-in (bind) event rebuilds the graph for it and refreshes the toolbar; any other connection
 * resumes the pending screen. While signing in, the activity shows the signing-in dialog, and the
 * offline bar when there is no network.
 */
public final class DpadPttActivityViewModel$onConnected$1$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PttService service;
    public final boolean connected;
    public final DpadPttActivityViewModel viewModel;
    public final boolean signEvent;
    public final Screen screen;

    public DpadPttActivityViewModel$onConnected$1$1(PttService service, boolean connected, DpadPttActivityViewModel viewModel,
            boolean signEvent, Screen screen, Continuation<?> completion) {
        this.service = service;
        this.connected = connected;
        this.viewModel = viewModel;
        this.signEvent = signEvent;
        this.screen = screen;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        Configuration configuration = service.getConfiguration();
        if (configuration != null) {
            if (signEvent) {
                Debugger.i("DPAVM", "onConnected: app sign in event connected=" + connected);
                viewModel.navigation.printState();
                ScreenNavigator.registerScreens(viewModel.screenNavigator, configuration, null, "on bind with service", 2);
                viewModel.toolbarController.refresh();
            } else {
                Debugger.i("DPAVM", "onConnected not a sign event");
                ESChatNavigation.resumeDesiredScreen$default(viewModel.navigation, screen, configuration, 0);
            }
        }
        DpadPttActivity2 activity = (DpadPttActivity2) viewModel.uiHandler;
        if (activity != null && Boolean.TRUE.equals(viewModel.activationFlow.getValue())) {
            activity.showSigningIn(true);
            if (!viewModel.networkUseCase.isNetworkAvailable()) {
                activity.showNetworkOfflineSnackBar(11, true);
            }
        }
        return Unit.INSTANCE;
    }
}
