/*
 * Passes every isActive value from backPressUseCase to a MainEventCollector built with 5.
 */
package com.milalia.eptt.android

internal suspend fun PttActivity2.collectDrawerStatus() {
    backPressUseCase.isActive.collect(MainEventCollector(this, 5))
}
