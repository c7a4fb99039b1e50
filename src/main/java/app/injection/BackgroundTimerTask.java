package app.injection;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Runs on the Timer's background thread; each run hands ChatServiceConnection.checkSdkReady to the
 * main thread, where the Bound callbacks it may run (screens observing live data) must run, as they
 * do when onServiceConnected finds the service ready.
 */
public final class BackgroundTimerTask extends TimerTask {

    @Override
    public void run() {
        ChatServiceConnection connection = ChatServiceConnection.instance;
        new Handler(Looper.getMainLooper()).post(ChatServiceConnection::checkSdkReady);
    }
}
