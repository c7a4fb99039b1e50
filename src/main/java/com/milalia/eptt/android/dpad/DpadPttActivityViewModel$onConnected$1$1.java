package com.milalia.eptt.android.dpad;

import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import screenstate.Screen;

/**
 * The main-thread job of onConnected, with the service as it was then: onServiceConnected
 * rebuilds the graph for a sign-in (bind) event or resumes the pending screen, and while signing
 * in (the view model's activationFlow) has the activity show the signing-in dialog.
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
        Debugger.i("DPAVM", "onConnected job connected=" + connected + " signEvent=" + signEvent);
        OnConnected1Kt.onServiceConnected(viewModel, service, signEvent, screen,
                Boolean.TRUE.equals(viewModel.activationFlow.getValue()));
        return Unit.INSTANCE;
    }
}
