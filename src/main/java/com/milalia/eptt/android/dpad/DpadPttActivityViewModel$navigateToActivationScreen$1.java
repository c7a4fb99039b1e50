package com.milalia.eptt.android.dpad;

import app.dpad.ScreenNavigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The main-thread job of navigateToActivationScreen: leaves the permission screen and rebuilds the
 * graph for the bound service's configuration and its default screen, which is Activation while
 * there is no configuration.
 */
public final class DpadPttActivityViewModel$navigateToActivationScreen$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadPttActivityViewModel viewModel;

    public DpadPttActivityViewModel$navigateToActivationScreen$1(DpadPttActivityViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        viewModel.navigation.atPermissionScreen = false;
        ScreenNavigator.registerScreens(viewModel.screenNavigator, null, null, "navigateToActivationScreen", 3);
        return Unit.INSTANCE;
    }
}
