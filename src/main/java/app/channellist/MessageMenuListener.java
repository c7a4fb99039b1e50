package app.channellist;

/**
 * Callback that receives the action string picked from a message menu.
 */
public interface MessageMenuListener {
    void onMenuAction(String action);

    /** An image of a message in the thread was clicked; uri is "" for a message without one. */
    void imageClicked(String uri);
}
