package channellist;

/**
 * A marker with no members; GroupListAdapter keeps the screen that shows it (a GroupListFragment)
 * as its listener and hands row clicks and context-menu actions to it.
 */
public interface GroupListUseCase {}
