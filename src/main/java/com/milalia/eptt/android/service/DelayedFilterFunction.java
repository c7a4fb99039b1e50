/*
 * RxJava Function that, in mode 0, delays an Observable by five seconds and filters it with
 * FilterPredicate, and in any other mode returns it unchanged.
 */
package com.milalia.eptt.android.service;

import app.settings.FilterPredicate;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class DelayedFilterFunction implements io.reactivex.functions.Function {

    public final int mode;

    public DelayedFilterFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object observable) {
        if (mode == 0) {
            return ((Observable) observable).delay(5L, TimeUnit.SECONDS).filter(new FilterPredicate());
        } else {
            return (Observable) observable;
        }
    }
}
