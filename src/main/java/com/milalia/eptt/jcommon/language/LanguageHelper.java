package com.milalia.eptt.jcommon.language;

import com.milalia.eptt.core.common.Helpers;

/** Length limits of group names: in characters, and in bytes of the service's text encoding. */
public final class LanguageHelper {
    private LanguageHelper() {
    }

    public static int getGroupLenMax() {
        return Helpers.USERNAME_CHARS_MAX;
    }

    public static int getGroupNameByteMaxLimit() {
        return Helpers.getUsernameBytesMax();
    }
}
