package com.milalia.eptt.android.domain;

import callback.ActionCallback;
import kotlin.Unit;

/**
 * The action refreshPresenceAfterDelay's timer runs when it fires: refreshes presence if the app is
 * then in the foreground and registered, handing on to the Kotlin refreshPresenceForeground.
 */
public final class RefreshPresenceUseCase$refreshPresenceForeground$1 implements ActionCallback {
    public final RefreshPresenceUseCase useCase;
    public final boolean silent;
    public final RefreshPresenceUseCase.UiRequestReason reason;

    public RefreshPresenceUseCase$refreshPresenceForeground$1(RefreshPresenceUseCase useCase, boolean silent, RefreshPresenceUseCase.UiRequestReason reason) {
        this.useCase = useCase;
        this.silent = silent;
        this.reason = reason;
    }

    @Override
    public Object invoke() {
        RefreshPresenceForegroundKt.refreshPresenceForeground(useCase, silent, reason);
        return Unit.INSTANCE;
    }
}
