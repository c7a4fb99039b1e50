/*
 * Call-history entry whose getType reports 1, against 0 for individual entries.
 */
package com.milalia.eptt.android.common;

public final class GroupCallHistEntry extends AbstractCallHistEntry
{
    @Override
    public final int getType()
    {
        return 1;
    }
}
