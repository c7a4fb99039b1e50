/*
 * Action callback that runs doReactivation with the text given at construction.
 */
package com.milalia.eptt.android

import callback.ActionCallback

class ReactivationCallback(val activity: PttActivity2, val text: String) : ActionCallback {
    override fun invoke() {
        activity.doReactivation(text)
    }
}
