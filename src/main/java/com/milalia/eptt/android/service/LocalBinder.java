/*
 * Wraps an ESChatService so a bound client can reach it directly.
 */
package com.milalia.eptt.android.service;

import android.os.Binder;

public final class LocalBinder extends Binder {
    public final ESChatService service;
    public LocalBinder(ESChatService service) {
        this.service = service;
    }
}
