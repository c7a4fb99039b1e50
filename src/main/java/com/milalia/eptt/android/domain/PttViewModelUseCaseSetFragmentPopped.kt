/*
 * Forwards a popped fragment's id into the use case's fragmentPoppedEvents.
 */
package com.milalia.eptt.android.domain

suspend fun PttViewModelUseCase.setFragmentPopped(fragmentId: Int) {
    fragmentPoppedEvents.emit(fragmentId)
}
