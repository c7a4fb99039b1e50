package com.milalia.eptt.android.eschatwidget;

import android.util.Pair;

import com.milalia.eptt.jcommon.Debugger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that InitialPositionListener launches after the activity's first layout: the place
 * the layout gave the widget becomes userPos, where a minimized widget goes back to until the user
 * moves it.
 */
public final class ESChatWidget$setupInitialPosition$1$onGlobalLayout$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ESChatWidget widget;

    public ESChatWidget$setupInitialPosition$1$onGlobalLayout$1(ESChatWidget widget, Continuation<?> completion) {
        this.widget = widget;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        widget.userPos = new Pair<>(widget.getX(), widget.getY());
        Debugger.i("EWT", "setupInitialPosition userPos=" + widget.userPos);
        return Unit.INSTANCE;
    }
}
