package app.ui2;

import app.call.ChannelItem2;

/**
 * The channel list screen as its swipe callback sees it: a row swiped right is handed back to
 * the screen, which opens the call view or the group members for it.
 */
public interface ChannelListCallback {
    void onChannelSwipedRight(ChannelItem2 item);
}
