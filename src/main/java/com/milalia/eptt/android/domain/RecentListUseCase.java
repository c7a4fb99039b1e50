package com.milalia.eptt.android.domain;

import builders.AlertUtils;

import kotlin.coroutines.Continuation;

import app.coroutine.Dispatchers;

import dispatching.Dispatcher;

import java.util.Objects;

import app.state.CoreStateAccessor;
import state.MapFragmentCompanion;

/**
 * Recent call lookups, run off the calling thread.
 */
public final class RecentListUseCase implements MapFragmentCompanion {

    public final CoreStateAccessor commonUseCase;
    public final Dispatcher dispatcher;

    public RecentListUseCase(CoreStateAccessor commonUseCase, Dispatcher dispatcher) {
        com.google.gson.internal.bind.a_2.k("commonUseCase", commonUseCase);
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        this.commonUseCase = commonUseCase;
        this.dispatcher = dispatcher;
    }

    public final Object getRecentCalls(long since, Continuation continuation) {
        Objects.requireNonNull(this.dispatcher);
        // The dispatcher field must be non-null, but the query always runs on Dispatchers.IO.
        // since is passed through unchanged.
        return AlertUtils.withContext(Dispatchers.IO, new RecentListUseCaseImpl$getRecentCalls$2(since, null), continuation);
    }

}
