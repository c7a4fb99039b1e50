/*
 * Stateless UserSortAction with one shared object in its static instance field.
 */
package app.snackbar.events;

public final class ResetSortAction extends UserSortAction {
    public static final ResetSortAction instance = new ResetSortAction();
}
