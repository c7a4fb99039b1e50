package app.coroutine

import kotlinx.coroutines.Dispatchers

/**
 * The library's dispatchers under the fields the app's scopes read: a is the shared background
 * pool (Dispatchers.Default), b runs in the caller's thread until the first suspension (Unconfined).
 */
object y_2 {
    @JvmField
    val a: sd.d_2 = app.coroutine.Dispatchers.Default

    @JvmField
    val b: sd.d_2 = sd.d_2(Dispatchers.Unconfined)
}
