package androidx.navigation

/**
 * The app's renamed handle on a nav host's controller (the Navigation library's NavController): the
 * current destination (e), the back stack (g) and the navigators (u) in the app's own view types,
 * setting the graph (q), back (k), and the controller calls that the navigation code makes.
 */
class d_2(@JvmField val controller: NavController) {

    /** The back stack, bottom first, read live from the controller. */
    @JvmField
    val g: List<b_2> = object : AbstractList<b_2>() {
        override val size: Int
            get() = controller.currentBackStack.value.size

        override fun get(index: Int): b_2 = b_2(controller.currentBackStack.value[index])
    }

    @JvmField
    val u = navgraph.NavigatorProvider(controller.navigatorProvider)

    val currentBackStackEntryFlow get() = controller.currentBackStackEntryFlow

    val currentDestination: NavDestination? get() = controller.currentDestination

    val graph: NavGraph get() = controller.graph

    /** The current destination, or null when there is none. */
    fun e(): navgraph.NavDestination? = navgraph.NavDestination.of(controller.currentDestination)

    /** Sets graph (the app's view of a library graph) as the controller's graph, with startArgs. */
    fun q(graph: navgraph.NavGraph, startArgs: android.os.Bundle?) = controller.setGraph(graph.graph, startArgs)

    /** Back: pops the top entry. */
    fun k(): Boolean = controller.popBackStack()

    fun popBackStack(): Boolean = controller.popBackStack()

    fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean =
        controller.popBackStack(destinationId, inclusive)

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit) = controller.navigate(route, builder)

    fun navigate(route: String, navOptions: NavOptions?) = controller.navigate(route, navOptions)

    fun removeOnDestinationChangedListener(listener: NavController.OnDestinationChangedListener) =
        controller.removeOnDestinationChangedListener(listener)
}
