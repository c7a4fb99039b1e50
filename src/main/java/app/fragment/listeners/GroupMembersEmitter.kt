/*
 * Sets the shared flag on each emitted value to whether that value, as a nullable GroupList.Entry,
 * differs from the fragment's currentGroupEntry.
 */
package app.fragment.listeners

import com.milalia.eptt.android.fragment.GroupMembersFragment
import com.milalia.eptt.core.common.GroupList
import kotlin.jvm.internal.Ref

class GroupMembersEmitter(@JvmField val flag: Ref.BooleanRef, @JvmField val fragment: GroupMembersFragment): pd.d_2<Any?> {

    override suspend fun emit(value: Any?) {

        flag.element = (value as GroupList.Entry?) != fragment.currentGroupEntry
    }
}
