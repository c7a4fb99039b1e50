package navigation;

/**
 * A marker with no members: the tab screen (TabFragment) that TabFragmentManager keeps while it is
 * resumed and posts the drawer, tunable and emergency-button states to.
 */
public interface TabView {}
