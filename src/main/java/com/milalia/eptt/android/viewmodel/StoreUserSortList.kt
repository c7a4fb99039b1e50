/*
 * Saves sortList as a JSON object of id to position, both stored as strings, under
 * user-sort-<activationCode>, the same key format retrieveUserSortList reads.
 */
package com.milalia.eptt.android.viewmodel

import android.content.Context
import com.google.gson.internal.bind.a_2
import com.milalia.eptt.jcommon.Debugger
import org.json.JSONObject

public fun storeUserSortList(context: Context, sortList: Iterable<Int>, activationCode: String) {
  Debugger.i("USU", "storeUserSortList")
  val key = "user-sort-${activationCode}"
  val jsonObject = JSONObject()
  sortList.forEachIndexed { index, gid ->
    Debugger.v("USU", "storeUserSortList addToJsonObject gid=${gid} position=${index}")
    // A repeated id keeps its last index: [3, 7, 3] stores {"3":"2","7":"1"}, which reads back as
    // [7, 3].
    jsonObject.put(gid.toString(), index.toString())
  }
  val jsonString = jsonObject.toString()
  a_2.putStringPreference(context, key, jsonString)
}
