/*
 * Keeps three untyped references: core, config and listener. The Application constructor fills all
 * three after passing the application to a_2.k with the label "context". The TransactionProcessor
 * constructor fills only core, leaving config null. setUrl stores the URL string in listener and
 * logs it.
 */
package app.callmanager;

import android.app.Application;

import app.transaction.TransactionProcessor;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.core.platform.DebugLogger;
import config.ConfigListener;
import org.acra.config.CoreConfiguration;

public final class ServerConfig {

    public final Object core;
    public Object config = null;
    public Object listener = null;

    public ServerConfig(Application application, CoreConfiguration configuration, ConfigListener configListener) {
        super();
        a_2.k("context", application);
        this.core = application;
        this.config = configuration;
        this.listener = configListener;
    }

    public ServerConfig(TransactionProcessor greeterCore) {
        this.listener = null;
        this.core = greeterCore;
    }

    // Sets the provisioning server url
    public final void setUrl(String url)
    {
        listener = url;
        DebugLogger.debug1(32, "SM: set url to ", url);
    }
}
