/*
 * Returns the activity's current viewModelFactory on each call, for use as a
 * ViewModelProvider.Factory source.
 */
package com.milalia.eptt.android

import androidx.lifecycle.ViewModelProvider

internal class PttActivityWidgetViewModelLambda(
    private val activity: PttActivity2,
) : () -> ViewModelProvider.Factory {
    override fun invoke() : ViewModelProvider.Factory {
        return activity.viewModelFactory
    }
}
