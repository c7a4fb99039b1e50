package com.milalia.eptt.android.googlemap.domain;

import androidx.annotation.Keep;

/**
 * Base map types; NONE is declared first, so its ordinal is 0.
 */
@Keep
public enum MapView$Mode {
    NONE,
    STANDARD,
    SATELLITE,
    TERRAIN
}
