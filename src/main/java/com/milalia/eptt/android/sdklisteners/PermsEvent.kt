package com.milalia.eptt.android.sdklisteners

/**
 * A chat event that changes which permissions the app asks for: the session state decides the
 * permission scope (PermissionCheckerKt.getPermissionScope), so the permission list refreshes on it.
 */
interface PermsEvent
