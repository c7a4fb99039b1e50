package com.milalia.eptt.android.permissions

import app.state.PermissionOutputEvent

/** The main activity came back to the front: screens that show permission states read them again. */
object ActivityResumedEvent : PermissionOutputEvent()
