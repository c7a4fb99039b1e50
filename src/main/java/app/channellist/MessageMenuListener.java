package app.channellist;

/**
 * Callback that receives the action string picked from a message menu.
 */
public interface MessageMenuListener {
    void onMenuAction(String action);
}
