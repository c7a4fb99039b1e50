/*
 * Holds two shared flows for UI events: one for a popped fragment and one for a group entry. Each
 * setter returns at once after launching a block into appScope on the main dispatcher, passing
 * this instance together with its value.
 */
package com.milalia.eptt.android.domain;

import builders.AlertUtils;

import com.milalia.eptt.core.common.GroupList;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.dispatch.Dispatcher;

import java.util.Objects;

import kotlinx.coroutines.flow.f_2;

import dispatch.MainDispatcherHolder;

import scheduling.DefaultDispatcher;

public final class PttViewModelUseCase {

    public final Dispatcher dispatcher;
    public final CoroutineScope appScope;
    /**
     * Both flows are built with identical arguments, so they buffer and replay in the same way.
     */
    public final f_2 fragmentPoppedEvents;
    public final f_2 groupEntryEvents;

    public PttViewModelUseCase(Dispatcher dispatcher, CoroutineScope appScope) {
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        com.google.gson.internal.bind.a_2.k("appScope", appScope);
        this.dispatcher = dispatcher;
        this.appScope = appScope;
        this.fragmentPoppedEvents = com.bumptech.glide.f_2.mutableSharedFlow(1, null, 6);
        this.groupEntryEvents = com.bumptech.glide.f_2.mutableSharedFlow(1, null, 6);
    }

    public final void setFragmentPopped() {
        Objects.requireNonNull(this.dispatcher);
        DefaultDispatcher defaultDispatcher = Dispatchers.Default;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        // The block receives this instance and the value 1, and runs on the main dispatcher after
        // this method has returned.
        AlertUtils.launch$default(this.appScope, mainDispatcher, null, new PttViewModelUseCaseImpl$setFragmentPopped$1(this, 1, null), 2);
    }

    public final void setGroupEntry(GroupList.Entry entry) {
        // entry is dereferenced for the log, so a null entry throws before anything is launched.
        com.bumptech.glide.d_2.u(new StringBuilder("setGroupEntry current grp entry is entry="), entry.name, "PTTVMUSC");
        Objects.requireNonNull(this.dispatcher);
        DefaultDispatcher defaultDispatcher = Dispatchers.Default;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        AlertUtils.launch$default(this.appScope, mainDispatcher, null, new PttViewModelUseCaseImpl$setGroupEntry$1(this, entry, null), 2);
    }

}
