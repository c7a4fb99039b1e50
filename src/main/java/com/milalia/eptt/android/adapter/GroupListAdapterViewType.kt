/*
 * Row kinds of the group list, whose ordinals are compared against adapter view types.
 */
package com.milalia.eptt.android.adapter

import androidx.annotation.Keep

@Keep
enum class GroupListAdapterViewType {
    DIVIDER,
    SEARCH_RESULT,
    GROUP_ENTRY
}
