package app.logging;

import app.di.inject.Dependency;
import app.injection.SharedFactory;
import app.state.GroupListModel;
import app.ui2.UserSortSwipeCallback;

/** Providers with no inputs that the component scopes: the group list model and the user-sort swipe callback. */
public final class SettingsProviders {
    public static final SharedFactory<GroupListModel> GROUP_DEFAULTS = GroupListModel::new;
    public static final Dependency<UserSortSwipeCallback> SETTINGS_STORE = UserSortSwipeCallback::new;
}
