/*
 * Passes each isVisible value to setMembersEnabled; the collection is not limited to the started
 * lifecycle state.
 */
package com.milalia.eptt.android

suspend fun PttActivity2.observeMemberScreenFlow() {
    backPressUseCase.isVisible.collect(this::setMembersEnabled)
}
