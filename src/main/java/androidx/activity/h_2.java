package androidx.activity;

import android.content.pm.PackageManager;
import android.os.ext.SdkExtensions;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import tasks.BackInvokedHandler;

public abstract class h_2 {

    /**
     * These helpers call APIs added in API 30 or 33, so callers must check the platform level
     * first.
     */
    public static int a() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static PackageManager.PackageInfoFlags e() {
        // Zero means no extra package query flags.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static void r(OnBackInvokedDispatcher dispatcher, BackInvokedHandler onBackInvokedCallback) {
        // PRIORITY_OVERLAY places this callback ahead of default-priority back callbacks.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedCallback);
    }

    public static int t() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static void u(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedCallback);
    }

    public static int v() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int w() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

} // h_2
