/*
 * Supplies the activity's eschatFactory as the ViewModel factory when invoked.
 */
package com.milalia.eptt.android

import androidx.lifecycle.ViewModelProvider

class CallDetailViewModelInit(val activity: PttActivity2) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.eschatFactory
}
