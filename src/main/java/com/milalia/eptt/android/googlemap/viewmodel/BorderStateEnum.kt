package com.milalia.eptt.android.googlemap.viewmodel

import androidx.annotation.Keep

@Keep
enum class BorderStateEnum {
    NONE,
    CALL,
    TALKING
}
