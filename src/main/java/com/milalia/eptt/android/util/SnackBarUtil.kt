package com.milalia.eptt.android.util

import androidx.annotation.Keep

class SnackBarUtil {
    @Keep
    sealed class SnackBarType
    @Keep
    sealed class SnackBarEvent
}
