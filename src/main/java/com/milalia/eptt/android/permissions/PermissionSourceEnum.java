/*
 * Names the three sources a permission action can be tagged with: UI, APP and OS.
 */
package com.milalia.eptt.android.permissions;

public enum PermissionSourceEnum {

    UI,

    APP,

    OS
}
