package base;

import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The application's base class. An application that is a DefaultLifecycleObserver is registered
 * with the process lifecycle when it is created, so it hears when the app goes to the foreground
 * and to the background.
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if (this instanceof DefaultLifecycleObserver) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver((DefaultLifecycleObserver) this);
        }
    }
}
