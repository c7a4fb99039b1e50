/*
 * Accepts files whose names start with "members-", whatever the directory; the match is
 * case-sensitive.
 */
package com.milalia.eptt.android.service;

import java.io.File;
import java.io.FilenameFilter;

public final class MembersFileFilter implements FilenameFilter{
    @Override
    public boolean accept(final File dir, final String name) {
        return name.startsWith("members-");
    }
}
