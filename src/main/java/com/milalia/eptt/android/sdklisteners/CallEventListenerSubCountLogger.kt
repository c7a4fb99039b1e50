/*
 * Passes a fixed label, the given count and a tag to d_2.t.
 */
package com.milalia.eptt.android.sdklisteners

import com.bumptech.glide.d_2

class CallEventListenerSubCountLogger {
    suspend fun invoke(subCount: Int) {
        d_2.t("subCount=", subCount, "CEL")
    }
}
