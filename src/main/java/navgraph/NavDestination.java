package navgraph;

/**
 * A destination of the navigation graph as the app reads it: its label (the screen's localized
 * name) and its route (the screen's enum name), taken from the Navigation library's destination.
 */
public class NavDestination {
    public final androidx.navigation.NavDestination destination;
    public final CharSequence label;
    public final String route;

    public NavDestination(androidx.navigation.NavDestination destination) {
        this.destination = destination;
        this.label = destination.getLabel();
        this.route = destination.getRoute();
    }

    /** The app's view of destination: a NavGraph for a graph, a NavDestination otherwise; null for null. */
    public static NavDestination of(androidx.navigation.NavDestination destination) {
        if (destination == null) {
            return null;
        }
        if (destination instanceof androidx.navigation.NavGraph) {
            return new NavGraph((androidx.navigation.NavGraph) destination);
        }
        return new NavDestination(destination);
    }
}
