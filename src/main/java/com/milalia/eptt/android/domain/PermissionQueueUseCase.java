/*
 * Runs the app's permission queue on state shared through PermissionStateEnum. The constructor
 * hands that state the core state accessor and launches an init coroutine on this instance's IO
 * scope. The static helpers read the current request from the shared state, build the information
 * for one permission, or launch input handling in a scope the caller supplies.
 */
package com.milalia.eptt.android.domain;

import android.content.Context;

import builders.AlertUtils;

import com.milalia.eptt.android.permissions.PermissionCheckerKt;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.permissions.PermissionStateEnum;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;

import kotlin.coroutines.CoroutineContext;

import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

import app.permission.PermissionItemData;
import app.permission.PermissionItemRequest;

import app.state.CoreStateAccessor;
import app.state.ContextProvider;

import util.GoogleMapUtils;

public final class PermissionQueueUseCase implements CoroutineScope {

    /**
     * Job of the init coroutine started by the constructor.
     */
    public CoroutineJob initJob;

    public final ESChatEventListener eschatEventListener;

    public final CoreStateAccessor commonUseCase;
    public String permissionKey;

    public PermissionQueueUseCase(CoreStateAccessor commonUseCase, ESChatEventListener eschatEventListener) {
        com.google.gson.internal.bind.a_2.k("commonUseCase", commonUseCase);
        com.google.gson.internal.bind.a_2.k("eschatEventListener", eschatEventListener);
        this.commonUseCase = commonUseCase;
        this.eschatEventListener = eschatEventListener;
        PermissionStateEnum.Companion.getClass();

        // Stored in a static field, so each new instance replaces the accessor that every other
        // user of PermissionStateEnum sees.
        PermissionStateEnum.commonUseCase = commonUseCase;
        if (this.initJob == null) {
            this.initJob = AlertUtils.launch$default(this, null, null, new PermissionQueueUseCase$init$1(this, null), 3);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Work launched on this scope runs on Dispatchers.IO.
        return Dispatchers.IO.plus(GoogleMapUtils.createEmptyHolder());
    }

    public static PermissionItemRequest getCurrentRequest() {
        PermissionStateEnum.Companion.getClass();

        return PermissionStateEnum.state.getCurrentPermissionItemRequest();
    }

    public static PermissionItemData getPermissionItem(Context context, PermissionIdEnum PermissionIdEnum) {
        com.google.gson.internal.bind.a_2.k("id", PermissionIdEnum);
        PermissionStateEnum.Companion.getClass();
        return PermissionCheckerKt.createPermissionInfo(context, PermissionIdEnum);
    }

    /**
     * Runs in the caller's scope rather than this class's IO scope, and takes that scope's
     * dispatcher.
     */
    public static void handleInput(ContextProvider permissionAction, kotlinx.coroutines.CoroutineScope scope) {
        com.google.gson.internal.bind.a_2.k("uiScope", scope);
        AlertUtils.launch$default(scope, null, null, new PermissionQueueUseCase$input$1(permissionAction, scope, null), 3);
    }
}
