/*
 * Zero-argument callback that tells the held InitViewModel to check its state, passing true.
 */
package com.milalia.eptt.android.viewmodel

import com.google.gson.internal.a_2

private class InitViewModelOnStarted1(private val viewModel: InitViewModel) : () -> Unit {

    override fun invoke() {
        a_2.q("IVM", "init onBind")
        viewModel.checkState(true)
    }
}
