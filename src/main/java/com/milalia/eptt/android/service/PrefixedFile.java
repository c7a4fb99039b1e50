/*
 * Pairs a File with a prefix string; EmailSupportTask stores these as values in its TreeMaps.
 */
package com.milalia.eptt.android.service;

import java.io.File;

public final class PrefixedFile {
    public final File file;
    public final String prefix;

    public PrefixedFile(File f, String p) {
        super();
        this.prefix = p;
        this.file = f;
    }
}
