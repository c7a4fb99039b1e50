package app.ui;

/**
 * A marker with no members; GroupListPresenter keeps the screen it drives (a GroupListFragment) as
 * its view and pushes the selected group to it.
 */
public interface MessageStatusInfo {}
