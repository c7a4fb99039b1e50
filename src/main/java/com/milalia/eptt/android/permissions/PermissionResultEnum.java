/*
 * Lists the four outcomes a permission request can end in, with @Keep so the names survive
 * shrinking.
 */
package com.milalia.eptt.android.permissions;

import androidx.annotation.Keep;

@Keep
public enum PermissionResultEnum {

    ALLOWED,
    DENIED,
    SKIPPED,
    BUSY
}
