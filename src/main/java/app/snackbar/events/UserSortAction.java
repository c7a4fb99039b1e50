package app.snackbar.events;

/**
 * Common base for the sort actions the user takes on the recents list (save the top item, reset,
 * clear); it holds no state of its own.
 */
public abstract class UserSortAction {}
