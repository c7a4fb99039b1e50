package com.milalia.eptt.android.common;

import com.milalia.eptt.core.common.CallHistEntry;

/**
 * Base for call history entries. getType() tells subclasses apart (0 individual, 1 group), and
 * count starts at 0.
 */
public abstract class AbstractCallHistEntry extends CallHistEntry
{
    public abstract int getType();

    public long timestamp;
    public int count;
    /**
     * The entry's row in the recents table (_id); recents are found and deleted by it.
     */
    public long id;
    /**
     * How many parties the call had, the local user included.
     */
    public int participantCount;

    public AbstractCallHistEntry()
    {
        this.count = 0;
    }
}
