package app.coroutine

import kotlinx.coroutines.Dispatchers

/**
 * The library's dispatchers under the fields the app's scopes read: Default is the shared background
 * pool (Dispatchers.Default), Unconfined runs in the caller's thread until the first suspension (Unconfined).
 */
object ScopeDispatchers {
    @JvmField
    val Default: sd.d_2 = app.coroutine.Dispatchers.Default

    @JvmField
    val Unconfined: sd.d_2 = sd.d_2(Dispatchers.Unconfined)
}
