/*
 * Forwards each location-manager event to a coroutine on the Default dispatcher. Each
 * dispatchEvent call starts its own task and returns at once.
 */
package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.LocationManagerEvent;
import com.milalia.eptt.android.service.ServiceBase;

import kotlin.coroutines.CoroutineContext;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import builders.AlertUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LocationManagerEventListener extends ServiceBase implements CoroutineScope {

    public final MutableSharedFlow<LocationManagerEvent> locationEvents = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);

    public final void dispatchEvent(LocationManagerEvent event) {
        // No logging or null check happens here, unlike the other listeners' dispatchEvent
        // methods.
        AlertUtils.launch(this, null, null, new LocationManagerEventListener$dispatchEvent$1(this, event, null), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.Default;
    }
}
