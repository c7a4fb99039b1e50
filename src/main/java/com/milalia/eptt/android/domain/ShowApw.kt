/*
 * Calls notify on the manager with a block that calls refresh.
 */
package com.milalia.eptt.android.domain

fun ShowApwMng.showApw() {
    notify { refresh() }
}
