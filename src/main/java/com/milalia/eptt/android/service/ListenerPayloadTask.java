/*
 * Runnable that carries two ints and a Serializable payload to one listener. Kind 0 treats the
 * target as a CallManagerEventListener and the payload as a String, sending an ErrorEvent2. Any
 * other kind treats the target as a ListManagerEventListener and the payload as an LmEntry array,
 * sending SearchResults. arg1 and arg2 go into the event in the same order.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;

import app.events2.ErrorEvent2;
import app.events2.SearchResults;

import java.io.Serializable;

public final class ListenerPayloadTask implements Runnable {

    public final int kind;
    public final Object target;
    public final int arg1;
    public final int arg2;
    public final Serializable payload;

    public ListenerPayloadTask(final Object target, final int arg1, final int arg2,
                               final Serializable payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ServiceFilter filter = (ServiceFilter) target;
                final int first = arg1;
                final int second = arg2;
                final Serializable serializable = payload;

                final CallManagerEventListener listener = (CallManagerEventListener) filter;
                // For kind 0 the payload must be a String or null.
                listener.dispatchEvent(new ErrorEvent2(first, second, (String) serializable));

                return;
            }
            default: {
                // The target is cast through ListEventTarget and then ListManagerEventListener, so
                // it must be both.
                final ListEventTarget eventTarget = (ListEventTarget) target;
                final int first = arg1;
                final int second = arg2;
                final Serializable serializable2 = payload;
                final ListManagerEventListener listener2 = (ListManagerEventListener) eventTarget;
                // For other kinds the payload must be an LmEntry array or null.
                listener2.dispatchEvent(new SearchResults(first, second,
                        (ListManagementResponse.LmEntry[]) serializable2));
            }
        }
    }
}
