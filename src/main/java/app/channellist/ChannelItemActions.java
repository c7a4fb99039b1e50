/*
 * Callbacks for actions on one channel row: click, select, mute, talk, alert, and building its
 * context menu, which is told whether the row is selected.
 */
package app.channellist;

import android.view.ContextMenu;

import app.call.ChannelItem2;

public interface ChannelItemActions {
    void onItemClick(ChannelItem2 item);
    void onItemSelect(ChannelItem2 item);
    void onItemMute(ChannelItem2 item);
    void onItemTalk(ChannelItem2 item);
    void onItemAlert(ChannelItem2 item);
	void onCreateItemMenu(ContextMenu menu, ChannelItem2 item, boolean selected);
}
