package com.milalia.eptt.android.viewmodel

import androidx.annotation.Keep

/*
 * Signout status
 */
@Keep
enum class InitViewModelSignOutStateEnum {
    /**
     * Constant order fixes ordinals; reordering changes any ordinal-based comparison or storage.
     */
    SIGNED_OUT, SIGNING_OUT, SIGNED_IN
}
