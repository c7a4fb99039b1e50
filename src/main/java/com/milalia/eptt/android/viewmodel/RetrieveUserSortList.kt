/*
 * Rebuilds a user's channel order from the default shared preferences. The JSON stored under
 * user-sort-<activationCode> maps each id to its position, and the ids are written into sortList
 * in position order.
 */
package com.milalia.eptt.android.viewmodel

import android.content.Context
import com.milalia.eptt.jcommon.Debugger
import org.json.JSONObject
import androidx.preference.PreferenceManager

internal fun retrieveUserSortList(context: Context, sortList: MutableList<Int>, activationCode: String) {
    val key = "user-sort-$activationCode"
    Debugger.i("USU", "retrieveUserSortList")
    val tmpSortedList = LinkedHashMap<Int, Int>()

    val userSortPrefs = PreferenceManager.getDefaultSharedPreferences(context)
    // When the key is absent, sortList is left as it was; when the key is present, sortList is
    // cleared and refilled.
    if (userSortPrefs.contains(key)) {
        sortList.clear()
        val jsonString = userSortPrefs.getString(key, "") ?: ""
        // An empty or malformed string makes JSONObject throw JSONException, and a non-numeric id
        // or position makes toInt throw NumberFormatException.
        val jsonObject = JSONObject(jsonString)

        val iter = jsonObject.keys()
        while (iter.hasNext()) {
            val key2 = iter.next()
            val value = jsonObject.getString(key2)
            val position = value.toInt()
            // The map is inverted to position to id, so when two ids share a position only the
            // later one is kept.
            tmpSortedList[position] = key2.toInt()
            Debugger.v("USU", "retrieveUserSortList gid=$key2 position=$value")
        }

        // Ids are added in ascending position order, e.g. {"12":"0","5":"1"} gives [12, 5].
        val keysArray = tmpSortedList.keys.sorted()
        keysArray.forEach { key ->
            tmpSortedList[key]?.let { sortList.add(it) }
        }
    } else {
        Debugger.w("USU", "retrieveUserSortList prefs is null or key does not exist")
    }
}
