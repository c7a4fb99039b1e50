package fragmentnav;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import kotlin.reflect.KClass;

/**
 * One fragment screen of a graph built in code: its route, the fragment class the navigator
 * shows for it and its label (set before the graph builder adds it).
 */
public final class FragmentDestination {
    public final FragmentNavigatorDestinationBuilder builder;
    public CharSequence label;

    public FragmentDestination(FragmentNavigator navigator, String route, KClass<? extends Fragment> fragmentClass) {
        this.builder = new FragmentNavigatorDestinationBuilder(navigator.navigator, route, fragmentClass);
    }
}
