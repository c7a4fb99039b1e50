/*
 * Initializes crash reporting only after the device user is unlocked: it fills a ConfigBuilder
 * through AcraInitConfig, builds it and calls AcraSetup.init with the application. acraInitialized
 * records whether that setup ran.
 */
package com.milalia.eptt.android.domain

import acra.AcraSetup
import acraconfig.ConfigBuilder
import android.app.Application
import android.content.Context
import com.google.gson.internal.a_2
import util.isUserUnlocked2

/**
 * Initializes ACRA crash reporting if the user is unlocked.
 */
class AcraInitUseCase(val context: Context) {

    var acraInitialized: Boolean = false

    fun initializeAcra() {
        a_2.q("AIUSC", "initializeAcra")
        if (isUserUnlocked2(context)) {
            // Context must be the Application instance itself; any other Context makes this cast
            // throw ClassCastException.
            val application = context as Application
            val builder = ConfigBuilder()
            AcraInitConfig(builder)
            AcraSetup.init(application, builder.build(), true)
            acraInitialized = true
            a_2.q("AIUSC", "acraInitialized true -> $acraInitialized")
        } else {
            // While locked, the flag stays false and this method does not retry.
            a_2.q("AIUSC", "initializeAcra userNotUnlockedYet failed to init acra")
        }
    }
}
