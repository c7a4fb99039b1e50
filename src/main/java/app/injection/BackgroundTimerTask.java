package app.injection;

import java.util.TimerTask;

/**
 * Runs on the Timer's background thread; each run only calls ChatServiceConnection.checkSdkReady.
 */
public final class BackgroundTimerTask extends TimerTask {

    @Override
    public void run() {
        ChatServiceConnection connection = ChatServiceConnection.instance;
        ChatServiceConnection.checkSdkReady();
    }
}
