package com.google.gson.internal.bind

import android.content.Context

/** Stores value under key in the app's default shared preferences. */
fun putIntPreference(value: Int, context: Context, key: String) {
    a_2.putIntPreference(value, context, key)
}

/** The int stored under key in the app's default shared preferences, or defaultValue. */
fun intPreference(defaultValue: Int, context: Context, key: String): Int = a_2.intPreference(defaultValue, context, key)
