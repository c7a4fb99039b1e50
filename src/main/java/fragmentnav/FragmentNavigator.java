package fragmentnav;

/**
 * The navigator that shows a destination by replacing the nav host's fragment: the Navigation
 * library's FragmentNavigator, as the screen graph builder names it.
 */
public final class FragmentNavigator {
    public final androidx.navigation.fragment.FragmentNavigator navigator;

    public FragmentNavigator(androidx.navigation.fragment.FragmentNavigator navigator) {
        this.navigator = navigator;
    }
}
