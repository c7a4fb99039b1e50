/*
 * Stateless UserSortAction with one shared object in its static instance field.
 */
package app.snackbar.events;

public final class ClearSortAction extends UserSortAction {
    public static final ClearSortAction instance = new ClearSortAction();
}
