/*
 * Holds selected contacts keyed by Int id in a ConcurrentHashMap. A null key or value, which the
 * base map rejects with an exception, yields false, null or the default instead. When a removal
 * leaves the map empty, observers (cast to ContactListFragment) are told to clear their
 * selections.
 */
package com.milalia.eptt.android.util.datastructures

import com.milalia.eptt.android.fragment.ContactListFragment
import com.milalia.eptt.core.common.ContactList
import tracking.ChangeTracker
import observer.SelectedContactsObserver
import java.util.concurrent.ConcurrentHashMap

class SelectedContactsMap : ConcurrentHashMap<Int?, ContactList.Entry?>() {

    val notifier = ChangeTracker<SelectedContactsObserver>()

    override fun containsKey(key: Int?): Boolean {
        return if (key == null) false else super.containsKey(key)
    }

    override fun containsValue(value: ContactList.Entry?): Boolean {
        return if (value == null) false else super.containsValue(value)
    }

    /**
     * It removes only if both are non-null and the key currently maps to that value. The
     * notification fires only when this call removed the last mapping.
     */
    override fun remove(key: Int?, value: ContactList.Entry?): Boolean {
        return if (value != null && key != null) {
            super.remove(
                key,
                value
            ).also { removed ->
                if (removed && isEmpty()) notifier.notify { (this as ContactListFragment).clearSelections() }
            }
        } else false
    }

    /**
     * A null key returns null without touching the map. The clear notification fires only if a
     * value was actually removed and the map is now empty.
     */
    override fun remove(key: Int?): ContactList.Entry? {
        return key?.let {
            super.remove(it).also { removed ->
                if (removed != null && isEmpty()) notifier.notify { (this as ContactListFragment).clearSelections() }
            }
        }
    }

    /**
     * A null key returns `defaultValue`, as does a missing key.
     */
    override fun getOrDefault(key: Int?, defaultValue: ContactList.Entry?): ContactList.Entry? {
        return key?.let { super.getOrDefault(it, defaultValue) } ?: defaultValue
    }

    override fun get(key: Int?): ContactList.Entry? {
        return key?.let { super.get(it) }
    }
}
