package functions;

import app.state.CoreStateAccessor;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import contextmenu.ContextMenus;

/**
 * Builds the popup menu of a group member: the menu block of GroupMemberListHandler.kt, as
 * GroupMemberListContextMenu hands it to GroupMemberMenu.
 */
public interface GroupMemberListMenuBuilder {
    ContextMenus invoke(GroupMemberList.Entry member, CoreStateAccessor common, GroupList.Entry group);
}
