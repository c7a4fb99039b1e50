/*
 * Handles an ErrorEvent by logging its code and extra under tag MF. Unless the code is -1, it
 * builds a title and a message from that code and shows a confirm dialog on the fragment.
 */
package com.milalia.eptt.android.fragment

import com.bumptech.glide.e_2
import com.milalia.eptt.android.common.ui.ErrorWrapper
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.jcommon.Debugger
import app.call.ErrorEvent

class MapFragmentInitMapViewModel8(private val fragment: MapFragment) : Function1<ErrorEvent, Unit> {
    override fun invoke(event: ErrorEvent) {
                Debugger.w(
                    "MF",
                    "error e=" + event.code + ", x=" + event.extra,
                )
                val code: Int = event.code
                // -1 marks an event without an error code
                if (code != -1) {
                    // The title and the message both come from the same code, but the extra true
                    // argument goes only to the text lookup.
                    val dialogText: ErrorWrapper = e_2.errorWrapper(fragment.R(), code)
                    val message: String = e_2.errorText(fragment.R(), code, true)
                    // The fixed tag TAG_LOCATION_MANAGEMENT_FAILURE is used whatever the code is,
                    // so an event with code -1 is logged and nothing else happens.
                    BaseFragment.showConfirmDialog(
                        fragment,
                        dialogText.title,
                        message,
                        "TAG_LOCATION_MANAGEMENT_FAILURE",
                    )
                }
    }
}
