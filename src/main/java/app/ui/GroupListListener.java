/*
 * Callbacks for group list updates, which pass receivers alongside a group entry, and for clicks
 * on call history entries.
 */
package app.ui;

import app.messaging3.UiMessageReceiver;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.core.common.GroupList;

public interface GroupListListener {
    void onGroupsUpdated(UiMessageReceiver[] uiMessageReceiverArr, GroupList.Entry entry);

    void onItemClicked(AbstractCallHistEntry abstractCallHistEntry);
}
