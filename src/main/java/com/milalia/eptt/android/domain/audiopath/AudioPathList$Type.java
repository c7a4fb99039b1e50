package com.milalia.eptt.android.domain.audiopath;

import androidx.annotation.Keep;

/**
 * Kept out of code shrinking, so the constants stay under these names.
 */
@Keep
public enum AudioPathList$Type {
    ACTIVE,
    AVAILABLE,
    UNINITIALIZED,
}
