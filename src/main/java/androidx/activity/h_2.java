package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import tasks.BackInvokedHandler;

public abstract class h_2 {

    /**
     * These helpers call APIs added in API 33, so callers must check the platform level
     * first.
     */
    public static void r(OnBackInvokedDispatcher dispatcher, BackInvokedHandler onBackInvokedCallback) {
        // PRIORITY_OVERLAY places this callback ahead of default-priority back callbacks.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedCallback);
    }

    public static void u(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedCallback);
    }

} // h_2
