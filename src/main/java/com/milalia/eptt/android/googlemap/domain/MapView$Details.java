package com.milalia.eptt.android.googlemap.domain;

import androidx.annotation.Keep;

@Keep
public enum MapView$Details {
    TRAFFIC,
    THREE_D
}
