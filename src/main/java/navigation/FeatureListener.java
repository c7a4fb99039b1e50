package navigation;

/**
 * A marker with no members; FeatureManagerListener keeps the registered one (the ViewPagerManager)
 * and updates its pages when a feature check finds messaging or the map supported.
 */
public interface FeatureListener {}
