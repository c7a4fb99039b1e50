package com.milalia.eptt.android.viewmodel

import androidx.annotation.Keep

@Keep
enum class InitViewModelInitStateState {
    INITIALIZING, CREATING_KEYSTORE, HAS_CONSENT, INACTIVE, ACTIVATING, REGISTERED, FAILED, CORE_STOPPED
}
