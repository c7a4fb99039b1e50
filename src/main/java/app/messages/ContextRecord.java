/*
 * Extends ChannelInfo with a public, mutable name and int lastMid.
 */
package app.messages;

import com.milalia.eptt.android.common.ChannelInfo;

public final class ContextRecord extends ChannelInfo {
    public String name;
    public int lastMid;
}
