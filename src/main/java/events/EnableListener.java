package events;

/**
 * Told when a new configuration turns a feature on. ESChatEventListener keeps the registered ones
 * and calls them for each configuration that enables the dwell timer.
 */
public interface EnableListener {
    void onEnable();
}
