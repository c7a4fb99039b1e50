package app.navigation;

/**
 * A marker with no members; ViewPagerManager keeps the view model of the tab screen (a
 * TabViewModel) as its view and pushes the tab set and icons to it.
 */
public interface FragmentPagerView {}
