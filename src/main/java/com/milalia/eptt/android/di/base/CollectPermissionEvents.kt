/*
 * Passes each event from PermissionStateEnum.listenerEventFlow to an EventDispatcher built with 1
 * and the activity, and collects only while the activity is at least STARTED.
 */
package com.milalia.eptt.android.di.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.injection.EventDispatcher
import com.milalia.eptt.android.permissions.PermissionStateEnum

internal suspend fun collectPermissionEvents(
    activity: BaseActivity
) = PermissionStateEnum.listenerEventFlow
    .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
    .collect(EventDispatcher(1, activity))
