package com.milalia.eptt.android.googlemap.viewmodel

import androidx.annotation.Keep

@Keep
enum class ShowAllButtonStateEnum {
    DISABLED,
    SHOW_ALL,
    SHOW_ALL_TALKER
}
