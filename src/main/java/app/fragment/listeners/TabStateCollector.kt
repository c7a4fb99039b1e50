package app.fragment.listeners

import android.view.View
import com.milalia.eptt.android.fragment.TabFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the tab screen's flows. Kind 0 takes popped fragments: the tab to show is chosen
 * again. Kind 1 takes whether the tab pager shows: the divider follows it.
 */
class TabStateCollector(private val fragment: TabFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            fragment.resumeToDesiredTab(false, false)
        } else {
            fragment.tabBinder.divider?.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
