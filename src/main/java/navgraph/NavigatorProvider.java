package navgraph;

import fragmentnav.FragmentNavigator;

/**
 * A navigation controller's navigators as the screen graph builder asks for them: hands on to the
 * Navigation library's NavigatorProvider.
 */
public final class NavigatorProvider {
    public final androidx.navigation.NavigatorProvider provider;

    public NavigatorProvider(androidx.navigation.NavigatorProvider provider) {
        this.provider = provider;
    }

    /**
     * The navigator of the given kind: FragmentNavigator.class gives the controller's fragment
     * navigator (the one its NavHostFragment registered); a library navigator class gives that
     * navigator itself.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object get(Class<?> navigatorClass) {
        if (navigatorClass == FragmentNavigator.class) {
            return new FragmentNavigator(this.provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class));
        }
        return this.provider.getNavigator((Class) navigatorClass);
    }
}
