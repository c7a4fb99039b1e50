package compat;

import java.util.ArrayList;

/**
 * The expanded look of a notification, given to NotificationBuilder.setStyle: kind 0 is big text
 * (content is the text), kind 1 is an inbox (content is the list of lines). summaryText is the
 * line under it, shown when summaryTextSet.
 */
public final class LongTextStyle {
    public final int kind;
    public Object content;
    public CharSequence summaryText;
    public boolean summaryTextSet;

    public LongTextStyle(int kind) {
        this.kind = kind;
        this.content = kind == 0 ? null : new ArrayList<CharSequence>();
    }
}
