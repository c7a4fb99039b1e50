package com.bumptech.glide;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Helpers for shared flows.
 */
public final class f_2 {
    private f_2() {
    }

    /**
     * A new shared flow keeping replay values; overflow says what an emit does when the buffer is
     * full. Bits 1 and 4 of mask take the defaults (no replay, suspend) in their place.
     */
    public static <T> kotlinx.coroutines.flow.f_2<T> mutableSharedFlow(int replay, BufferOverflow overflow, int mask) {
        return new kotlinx.coroutines.flow.f_2<>(
                (mask & 1) != 0 ? 0 : replay,
                0,
                (mask & 4) != 0 ? BufferOverflow.SUSPEND : overflow);
    }

    /** The component's no-input provider of the view model the fragments share. */
    public static final app.di.inject.Dependency<app.groupchat.SharedFragmentViewModel> g = app.groupchat.SharedFragmentViewModel::new;
}
