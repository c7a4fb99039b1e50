package com.milalia.eptt.jcommon.recording;

final class FileNamePrefixFilter implements java.io.FilenameFilter {
    private final String prefix;

    /** prefix - Prefix that accepted file names must start with */
    public FileNamePrefixFilter(final String prefix) {
        this.prefix = prefix;
    }

    public final boolean accept(java.io.File dir,
                                String name) {
        // The match is literal and case-sensitive; the player passes the call's voice recorder
        // UUID string as the prefix.
        return name.startsWith(prefix);
    }
}
