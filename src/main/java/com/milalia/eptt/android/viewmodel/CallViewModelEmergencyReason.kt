/*
 * Emergency states whose reason strings equal their names; @Keep keeps them through code
 * shrinking.
 */
package com.milalia.eptt.android.viewmodel

import androidx.annotation.Keep

@Keep
enum class CallViewModelEmergencyReason (val reason: String) {
    STARTED("STARTED"),
    CANCELED("CANCELED"),
}
