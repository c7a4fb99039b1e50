/*
 * Holds one page of list-management search entries with the total and page number, comparing,
 * hashing and printing the non-null entries array element by element.
 */
package app.events2

import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent
import com.milalia.eptt.core.common.ListManagementResponse
import java.util.Arrays

data class SearchResults(
    val totalResults: Int,
    val page: Int,
    val entries: Array<ListManagementResponse.LmEntry>,
) : ListManagerEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SearchResults
        if (totalResults != other.totalResults) return false
        if (page != other.page) return false
        if (!entries.contentEquals(other.entries)) return false
        return true
    }

    /**
     * Fields combine in declaration order with 31 as the multiplier; for example totalResults 2
     * and page 1 give 63*31 = 1953 before the entries hash is added.
     */
    override fun hashCode(): Int = (totalResults * 31 + page) * 31 + entries.contentHashCode()

    override fun toString(): String =
        "SearchResults(totalResults=$totalResults, page=$page, entries=${Arrays.toString(entries)})"
}
