/*
 * Connects an enable event to PttButtonUseCase: onEnable starts the use case's onEnable coroutine
 * and stores the returned handle in its job field.
 */
package com.milalia.eptt.android.pttbutton;

import builders.AlertUtils;

import events.EnableListener;

public final class PttButtonEnableListener implements EnableListener {
    public final PttButtonUseCase useCase;

    public PttButtonEnableListener(PttButtonUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onEnable() {
        PttButtonUseCase use = useCase;
        // A non-null job means the coroutine was already launched, so repeated enable events do
        // not start a second one.
        if (use.job == null) {
            use.job = AlertUtils.launch(use, null, null,
                    new PttButtonUseCase$MultiCallPTTButtonHandling$onEnable$1(use, null), 3);
        }
    }
}
