package app.fragment.listeners

import android.view.View
import android.widget.AdapterView
import com.milalia.eptt.android.fragment.ActFragment
import com.milalia.eptt.core.common.GroupList

/**
 * Makes the group picked in the ActFragment spinner the active mode's target group. The list is
 * the one the spinner adapter shows; its placeholder entry (no groups, groupIndexMap empty) is
 * never taken as a target.
 */
class GroupSpinnerListener(
    @JvmField val groups: List<GroupList.Entry>,
    @JvmField val fragment: ActFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (fragment.groupIndexMap.isNotEmpty() && position in groups.indices) {
            fragment.viewModel.activeMode.selectedGroup = groups[position]
        }
    }

    /** The spinner lost its selection (its list became empty): the mode has no target group. */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        fragment.viewModel.activeMode.selectedGroup = null
    }
}
