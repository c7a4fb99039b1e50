package com.google.android.material.timepicker;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;

/**
 * Keeps a text field within max: kind 1 counts the text's UTF-8 bytes (a group name's byte limit),
 * any other kind its characters. Input that would pass the limit is cut to what still fits.
 */
public final class j_2 implements InputFilter {
    public final int max;
    public final int kind;

    public j_2(int max, int kind) {
        this.max = max;
        this.kind = kind;
    }

    private int size(CharSequence text) {
        return kind == 1 ? text.toString().getBytes(StandardCharsets.UTF_8).length : text.length();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = size(dest.subSequence(0, dstart)) + size(dest.subSequence(dend, dest.length()));
        int room = max - kept;
        CharSequence inserted = source.subSequence(start, end);
        if (size(inserted) <= room) {
            return null;
        }
        // Whole characters (surrogate pairs together) are taken while they fit.
        int cut = 0;
        while (cut < inserted.length()) {
            int next = Character.isHighSurrogate(inserted.charAt(cut)) && cut + 1 < inserted.length() ? cut + 2 : cut + 1;
            if (size(inserted.subSequence(0, next)) > room) {
                break;
            }
            cut = next;
        }
        return inserted.subSequence(0, cut);
    }
}
