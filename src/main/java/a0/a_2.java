package a0;

/**
 * Empty abstract type. NavigationFactory has a constructor that takes it; callers pass a null
 * literal (which picks this most specific overload) only to select that constructor.
 */
public abstract class a_2 {
}
