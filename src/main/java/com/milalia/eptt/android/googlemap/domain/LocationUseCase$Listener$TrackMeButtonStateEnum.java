package com.milalia.eptt.android.googlemap.domain;

import androidx.annotation.Keep;

/**
 * Button state passed with location updates; reportLocation only ever passes NORMAL.
 */
@Keep
public enum LocationUseCase$Listener$TrackMeButtonStateEnum {
    NORMAL,
    CENTER,
    TRACK
}
