/*
 * Abstract base of the floor states that PttButtonUseCase holds in its flow; outside code builds
 * subclasses through the marker constructor.
 */
package com.milalia.eptt.android.pttbutton;

import androidx.annotation.Keep;

import reflect.ConstructorMarker;

@Keep
public abstract class CallFloorState {
    public CallFloorState(ConstructorMarker marker) {
        this();
    }

    private CallFloorState() {}
}
