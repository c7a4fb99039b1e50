package com.milalia.eptt.android.googlemap.domain;

import androidx.annotation.Keep;

import com.renvetro.eptt.android.R;

/**
 * Each failure carries the string resource id that the UI shows for it, read through getUiText.
 */
@Keep
public enum LocationUseCase$Listener$Failure {
    INVALID_LAT_LON(R.string.invalid_lat_lon),
    FK_REPORT_LOCATION_DISABLED(R.string.fk_location_disabled),
    OS_LOCATION_DISABLED(R.string.os_location_disabled);

    private final int uiText;

    LocationUseCase$Listener$Failure(int uiText) {
        this.uiText = uiText;
    }

    public int getUiText() {
        return uiText;
    }
}
