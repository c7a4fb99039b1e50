package navgraph;

import fragmentnav.FragmentDestination;

/**
 * Builds a navigation graph in code from its destinations and start route: hands on to the
 * Navigation library's NavGraphBuilder over the controller's navigators.
 */
public final class GraphBuilder {
    public final NavigatorProvider navigators;
    public final androidx.navigation.NavGraphBuilder builder;

    public GraphBuilder(NavigatorProvider navigators, String startRoute) {
        this.navigators = navigators;
        this.builder = new androidx.navigation.NavGraphBuilder(navigators.provider, startRoute, null);
    }

    /** Adds destination to the graph, with the label set on it so far. */
    public void addDestination(FragmentDestination destination) {
        destination.builder.setLabel(destination.label);
        this.builder.destination(destination.builder);
    }

    /** The graph of every destination added; its start route must be one of their routes. */
    public NavGraph build() {
        return new NavGraph(this.builder.build());
    }
}
