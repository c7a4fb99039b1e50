/*
 * Call-history entry whose getType reports 0, against 1 for group entries.
 */
package com.milalia.eptt.android.common;

public final class IndividualCallHistEntry extends AbstractCallHistEntry
{
    @Override
    public final int getType()
    {
        return 0;
    }
}
