package app.channellist;

/**
 * Callback that receives the action string picked from a message menu.
 */
public interface MessageMenuListener {
    void onMenuAction(String action);

    /** An image of a message in the thread was clicked; uri is "" for a message without one. */
    void imageClicked(String uri);

    /**
     * The text of the message that a thread's menu acts on changed (the touch thread's name for
     * it); it reaches the listener as the picked action, as on the dpad thread.
     */
    default void onPendingTextChanged(String text) {
        onMenuAction(text);
    }
}
