/*
 * Abstract source of a Context; each subclass decides which context getContext returns.
 */
package app.state;

import android.content.Context;

public abstract class ContextProvider {
    public abstract Context getContext();
}
