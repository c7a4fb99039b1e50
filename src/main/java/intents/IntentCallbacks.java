/*
 * Receiver interface for IntentProcessor: each method matches one request that process or
 * processExtras recognizes, and none returns a value.
 */
package intents;

/**
 * Callback to notify whoever is listening of certain
 * intent-specific functions.
 */
public interface IntentCallbacks {
    void onPermissionsRequested(String[] permissions, int requestCode);

    void onContactsRequested();

    void onGroupsRequested();

    void onMapRequested();

    void onMessagesRequested();

    void onRecentsRequested();

    void onComposeMessage(IntentMessageData data);

    void onStartCall(IntentMessageData data);

    void onViewMessage(long mid);

    /**
     * IntentProcessor passes true only when the LAUNCH_SERVICE extra equals 1.
     */
    void onLaunchService(boolean finishActivity);

    void onActivate(String activationCode);
}
