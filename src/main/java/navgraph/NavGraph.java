package navgraph;

/**
 * A navigation graph (the keypad screens that ScreenNavigator builds): the Navigation library's
 * NavGraph, handed to the controller as its graph.
 */
public final class NavGraph extends NavDestination {
    public final androidx.navigation.NavGraph graph;

    public NavGraph(androidx.navigation.NavGraph graph) {
        super(graph);
        this.graph = graph;
    }
}
