/*
 * On every call state emission, null included, rechecks for an ongoing classic call. The emitted
 * value itself is ignored.
 */
package com.milalia.eptt.android.fragment

internal class TabFragmentObserveCallStateCallback(
    private val fragment: TabFragment
) : (Boolean?) -> Unit {
    override fun invoke(callState: Boolean?) {
        fragment.checkOngoingClassicCall()
    }
}
