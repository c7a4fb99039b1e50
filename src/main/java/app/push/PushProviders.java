package app.push;

import app.di.inject.Dependency;
import app.state.GroupActions;

/** The component's provider of the group actions, which take no inputs. */
public final class PushProviders {
    public static final Dependency<GroupActions> PUSH = GroupActions::new;
}
