/*
 * Accepts file names that begin with a given prefix, matched case-sensitively.
 * CallRecordingManager uses it to find one call's recording files.
 */
package com.milalia.eptt.android.service;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final String prefix;
    public PrefixFilter(String s) {
        super();
        this.prefix = s;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(this.prefix);
    }
}
