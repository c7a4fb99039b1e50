/*
 * Callback that passes each received integer unchanged to the fragment's setDefaultView.
 */
package com.milalia.eptt.android.fragment

class DefaultViewObserver(
    private val fragment: TabFragment
) : Function1<Int, Unit> {

    override fun invoke(defaultView: Int) {
        fragment.setDefaultView(defaultView)
    }
}
