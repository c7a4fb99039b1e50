/*
 * Accepts a typed or pasted span of text only if every character in it passes a name-validity
 * check from Helpers, and otherwise replaces the whole span with nothing. Mode 0 uses the ISO
 * Latin-1 check, while mode 1 and any other mode use the UTF-8 check.
 */
package com.milalia.eptt.android.common.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.milalia.eptt.core.common.Helpers;

/**
 * Filter for raw user and group names
 */
public final class NameInputFilter implements InputFilter {
    /**
     * The mode is fixed at construction, and UiHelpers keeps one shared instance for mode 0 and
     * one for mode 1.
     */
    private final int filterMode;

    public NameInputFilter(int mode) {
        this.filterMode = mode;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean valid = false;
        switch(this.filterMode) {
            case 0:
                // Each pass tests source.charAt(start) and then advances start. The loop sets
                // valid once start reaches end, or stops at the first failing character with valid
                // still false. An empty span, where start equals end, is accepted.
                do {
                    if (start >= end) {
                        valid = true;
                        break;
                    }
                } while(Helpers.isIsoLatin1CharacterValidUserOrGroupName(source.charAt(start++)));
                break;
            case 1:
                do {
                    if (start >= end) {
                        valid = true;
                        break;
                    }
                } while(Helpers.isUtf8CharacterValidUserOrGroupName(source.charAt(start++)));
                break;
            default:
                do {
                    if (start >= end) {
                        valid = true;
                        break;
                    }
                } while(Helpers.isUtf8CharacterValidUserOrGroupName(source.charAt(start++)));
                break;
        }

        // null keeps the input, "" rejects it
        return valid ? null : "";
    }

}
