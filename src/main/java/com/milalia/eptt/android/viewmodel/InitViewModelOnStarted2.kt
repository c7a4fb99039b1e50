/*
 * Zero-argument callback that sets the held InitViewModel's rxConfigured flag to false when
 * invoked.
 */
package com.milalia.eptt.android.viewmodel

import com.google.gson.internal.a_2

private class InitViewModelOnStarted2(private val viewModel: InitViewModel) : () -> Unit {

    override fun invoke() {
        a_2.q("IVM", "init onUnBind")
        viewModel.rxConfigured = false
    }
}
