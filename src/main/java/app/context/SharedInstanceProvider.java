/*
 * Lazily creates one ContextBoundClient and hands that same object to every later caller.
 */
package app.context;

import android.content.Context;

import clients.ContextBoundClient;

public final class SharedInstanceProvider {
    public static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider();

    public ContextBoundClient instance = null;

    public static ContextBoundClient getInstance(Context context) {
        final SharedInstanceProvider provider = INSTANCE;
        ContextBoundClient result;
        // Locking the shared provider makes concurrent first calls create only one client.
        synchronized (provider) {
            if (provider.instance == null) {
                // The application context is preferred so the cached client is not tied to one
                // activity; the given context is used only when getApplicationContext returns
                // null.
                final Context appContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
                provider.instance = new ContextBoundClient(appContext, 12, 0);
            }
            result = provider.instance;
        }
        return result;
    }
}
