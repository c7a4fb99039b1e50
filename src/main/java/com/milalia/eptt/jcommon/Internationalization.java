package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.common.Helpers;

/** The characters a user may type into a name when the service runs in ISO Latin-1. */
public final class Internationalization {
    private static char[] validUserInputCharacters;

    private Internationalization() {
    }

    /** Every ISO Latin-1 character that Helpers accepts in a user or group name. */
    public static synchronized char[] getValidUserInputCharacters() {
        if (validUserInputCharacters == null) {
            StringBuilder sb = new StringBuilder();
            for (char c = 0; c <= 0xff; c++) {
                if (Helpers.isIsoLatin1CharacterValidUserOrGroupName(c)) {
                    sb.append(c);
                }
            }
            validUserInputCharacters = sb.toString().toCharArray();
        }
        return validUserInputCharacters;
    }
}
