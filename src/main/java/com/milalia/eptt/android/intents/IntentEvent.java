/*
 * Base type for the events IntentEventListener dispatches; subclasses construct it only through
 * the marker-taking constructor.
 */
package com.milalia.eptt.android.intents;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class IntentEvent {
    public IntentEvent(DefaultConstructorMarker marker) {
        this();
    }

    private IntentEvent() {
    }
}
