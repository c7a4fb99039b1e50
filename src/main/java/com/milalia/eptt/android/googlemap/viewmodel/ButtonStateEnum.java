package com.milalia.eptt.android.googlemap.viewmodel;

import androidx.annotation.Keep;

/**
 * Whether a map context, mode or detail button is the selected one (ENABLED) or not (DISABLED).
 */
@Keep
public enum ButtonStateEnum {
    DISABLED,
    ENABLED
}
