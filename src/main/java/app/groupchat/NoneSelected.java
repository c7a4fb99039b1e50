/*
 * Stateless UI event exposed as one shared INSTANCE, with no fields to compare.
 */
package app.groupchat;

public final class NoneSelected extends UiEvent {
    public static final NoneSelected INSTANCE = new NoneSelected();
}
