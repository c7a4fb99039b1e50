package com.milalia.eptt.android.model;

import androidx.annotation.Keep;

/**
 * Dwell timer states. The enum itself enforces no transition order between them.
 */
@Keep
public enum DwellTimer$State {
    CREATED, DWELLING, PAUSE, EXPIRED
}
