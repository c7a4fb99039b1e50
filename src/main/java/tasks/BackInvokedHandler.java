package tasks;

import android.window.OnBackInvokedCallback;

/**
 * A platform back-invoked callback (API 33) under the name androidx.activity.h_2 registers it by,
 * as callback.ActionCallback names Kotlin's Function0.
 */
public interface BackInvokedHandler extends OnBackInvokedCallback {
}
