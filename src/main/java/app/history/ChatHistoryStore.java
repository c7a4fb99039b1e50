package app.history;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.compat.DrawableLoader;
import app.state.CoreStateAccessor;

import com.milalia.eptt.core.common.GroupList;
import com.renvetro.eptt.android.R;

/**
 * The group icons of the group list rows and of the group members screen's header, by the
 * group's presence: presence 2 means members are available. Radio groups (networkType other than
 * 0) get the radio icons, contact groups the single-channel icons; a talk group shows grey while
 * the core is not ready, since no presence is known then.
 */
public final class ChatHistoryStore {
    public final Context context;
    public final CoreStateAccessor coreState;

    public ChatHistoryStore(Context context, CoreStateAccessor coreState) {
        this.context = context;
        this.coreState = coreState;
    }

    public final Drawable getPresenceDrawable(GroupList.Entry group) {
        boolean available = group.presence == 2;
        int res;
        if (group.networkType != 0) {
            res = available ? R.drawable.ic_groupitem_icon_radioon : R.drawable.ic_groupitem_icon_radiooff;
        } else if (group.groupType == GroupList.GROUP_TYPE_CONTACT) {
            res = available ? R.drawable.channel_icon_single_incall : R.drawable.channel_icon_single;
        } else if (available) {
            res = R.drawable.groups_available;
        } else if (!coreState.isCoreReady()) {
            res = R.drawable.group_tab_icon_grey;
        } else {
            res = R.drawable.group_tab_icon;
        }
        return DrawableLoader.getDrawable(context, res);
    }
}
