/*
 * Logs the active call fetch and asks the fragment's call widget view model to refresh the call
 * widget.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger

internal class TabFragmentCheckActiveCallsCallback(
    private val fragment: TabFragment
) : () -> Unit {
    override fun invoke() {
        Debugger.i("TABFRG", "fetch active calls")
        fragment.callWidgetViewModel.refreshCallWidget()
    }
}
