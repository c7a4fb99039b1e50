/*
 * Contract for a button event source with start and stop calls and a Context supplied from
 * outside.
 */
package com.milalia.eptt.android.common;

import android.content.Context;

public interface ManagedService extends ButtonEventSource
{
    void start(String name);

    void stop();

    void setContext(Context context);
}
