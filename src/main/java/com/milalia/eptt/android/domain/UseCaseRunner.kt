package com.milalia.eptt.android.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import usecase.PostRegistrationUseCase

/**
 * Runs the screens' one-off use cases in the scope they pass, so the work is cancelled with the
 * screen.
 */
object UseCaseRunner {
    fun run(block: suspend () -> Unit, scope: CoroutineScope): Job = scope.launch { block() }

    fun execute(useCase: PostRegistrationUseCase, scope: CoroutineScope): Job = run({ useCase.execute(scope) }, scope)
}
