/*
 * Three permission UI states, IDLE, ASKED and RESPONSE, kept by @Keep so the names survive
 * shrinking.
 */
package com.milalia.eptt.android.permissions;

import androidx.annotation.Keep;

@Keep
public enum PermissionStateUiEnum {

    IDLE,

    ASKED,

    RESPONSE
}
