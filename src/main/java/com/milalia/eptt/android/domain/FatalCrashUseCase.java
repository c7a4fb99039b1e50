/*
 * Manages the fatal crash report. It keeps a SEND_FATAL_REPORT preference that says whether to
 * prompt for a report. It detects app upgrades by comparing version codes, and it holds the
 * current report state in fatalCrashState, which starts as EmptyState. A FatalReportEvent held
 * there can be emailed for support through a coroutine on the app scope. Afterwards
 * emailFatalCrashInBackground resets the state and deletes the stored crash file. Deletion runs on
 * the IO dispatcher inside the app scope. triggerFatalCrash always throws.
 */
package com.milalia.eptt.android.domain;

import android.content.Context;

import builders.AlertUtils;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import scheduling.IoDispatcher;
import app.state.EmptyState;
import app.state.EventLoggerUseCase;
import app.state.FatalReportEvent;
import app.state.StateBase;
import dispatch.Dispatcher;

import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

public final class FatalCrashUseCase {

    /**
     * Set to true when cacheAppVersionCode finds the installed version code above the cached one;
     * nothing in this class sets it back.
     */
    public boolean appUpgraded;

    public final Context context;
    public final CoroutineScope appScope;
    public final Dispatcher dispatcher;
    public final EmailSupportUseCase emailSupportUseCase;
    public final EventLoggerUseCase eventLoggerUseCase;

    public final kotlinx.coroutines.flow.g_2 fatalCrashState;

    public FatalCrashUseCase(Context cxt, Dispatcher dispatcher, EmailSupportUseCase emailSupportUsc, CoroutineScope appScope, EventLoggerUseCase eventLoggerUseCase) {
        com.google.gson.internal.bind.a_2.k("cxt", cxt);
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        com.google.gson.internal.bind.a_2.k("emailSupportUsc", emailSupportUsc);
        com.google.gson.internal.bind.a_2.k("appScope", appScope);
        com.google.gson.internal.bind.a_2.k("eventLoggerUseCase", eventLoggerUseCase);

        this.context = cxt;
        this.dispatcher = dispatcher;
        this.emailSupportUseCase = emailSupportUsc;
        this.appScope = appScope;
        this.eventLoggerUseCase = eventLoggerUseCase;
        this.fatalCrashState = com.google.gson.internal.bind.a_2.mutableStateFlow(EmptyState.INSTANCE);
    }

    public static void saveFatalReportPromptStatus(Context cxt, boolean promptStatus) {
        com.google.gson.internal.bind.a_2.k("context", cxt);
        com.google.gson.internal.a_2.q("FCUC", "saveFatalReportPromptStatus promptStatus=" + promptStatus);
        com.google.gson.internal.bind.a_2.putBooleanPreference(cxt, "SEND_FATAL_REPORT", promptStatus);
    }

    /**
     * Compares the installed version code with the one read from APP_VERSION_CODE. A higher
     * installed code counts as an upgrade: the old fatal file is deleted and prompting is turned
     * back on. For example, cached 41 and installed 42 is an upgrade, while equal codes are not.
     */
    public final void cacheAppVersionCode() {
        Debugger.i("FCUC", "cacheAppVersionCode");
        Context appContext = this.context;

        int currentVersionCode = com.bumptech.glide.c_2.versionCode(appContext);
        int cachedVersionCode = com.google.gson.internal.bind.a_2.intPreference(0, appContext, "APP_VERSION_CODE");

        if(currentVersionCode > cachedVersionCode) {
            this.appUpgraded = true;
            this.deleteFatalCrashFile("App driven -> Delete old fatal on upgrade");
            saveFatalReportPromptStatus(appContext, true);
        }

        Integer versionCode = Integer.valueOf(com.bumptech.glide.c_2.versionCode(appContext));
        // A negative version code is not saved, so the stored code keeps its earlier value.
        if(!(versionCode.intValue() > -1)) {
            versionCode = null;
        }
        if(versionCode != null) {
            int appVersionCode = versionCode.intValue();
            com.google.gson.internal.a_2.q("FCUC", "saveAppVersionCode appVersionCode=" + appVersionCode);
            com.google.gson.internal.bind.a_2.putIntPreference(appVersionCode, appContext, "APP_VERSION_CODE");
        }

        com.google.gson.internal.a_2.q("FCUC", "cacheAppVersionCode appUpGrade=" + this.appUpgraded + " currentVersionCode=" + currentVersionCode + " cachedVersionCode=" + cachedVersionCode);
    }

    public final void deleteFatalCrashFile(String cause) {
        Debugger.i("FCUC", "deleteFatalFile reason:".concat(cause));

        Dispatcher deleteDispatcher = this.dispatcher;
        deleteDispatcher.getClass();

        IoDispatcher dispatcher = Dispatchers.ioDispatcher;
        FatalCrashUseCase$deleteFatalFile$1 deleteTask = new FatalCrashUseCase$deleteFatalFile$1(this, null);
        // The delete is launched on appScope with the IO dispatcher, so it is not tied to the
        // caller.
        AlertUtils.launch(this.appScope, dispatcher, null, deleteTask, 2);
    }

    /**
     * Acts only when the state holds a FatalReportEvent. The state goes back to EmptyState before
     * the file delete starts.
     */
    public final void emailFatalCrashInBackground() {
        Debugger.i("FCUC", "deleteFatalCrashFile fileDeleted");

        StateBase savedState = (StateBase) this.fatalCrashState.getValue();
        FatalReportEvent fatalReportEvent = savedState instanceof FatalReportEvent ? (FatalReportEvent)savedState : null;

        if(fatalReportEvent != null) {
            Debugger.i("FCUC", "deleteFatalCrashFile deleting fatal file");
            setFatalCrashState(EmptyState.INSTANCE);
            deleteFatalCrashFile("App driven -> Fatal report shared");
        }
    }

    /**
     * Any state other than FatalReportEvent is ignored, so EmptyState never starts an email.
     */
    public final void sendFatalCrashForSupport(StateBase fatalState) {
        com.google.gson.internal.bind.a_2.k("fatalState", fatalState);
        Debugger.i("FCUC", "sendFatalCrashForSupport fatalState=" + fatalState);
        if(fatalState instanceof FatalReportEvent) {
            FatalCrashUseCase$emailFatalCrashReport$1 email = new FatalCrashUseCase$emailFatalCrashReport$1(this, fatalState, null);
            AlertUtils.launch(this.appScope, null, null, email, 3);
        }
    }

    /**
     * Never returns normally. The message, or "Fatal Error" when it is null, is logged as a CRASH
     * EXCEPTION event and then thrown as an Exception, which the catch rethrows unchanged.
     */
    public final void triggerFatalCrash(String crashMessage) {
        try {
            if(crashMessage == null) {
                crashMessage = "Fatal Error";
            }
            EventLoggerUseCase eventLogger = this.eventLoggerUseCase;
            eventLogger.getClass();
            DebugLogger.event("CRASH EXCEPTION=" + crashMessage);
            String s = crashMessage == null ? "Fatal Error" : crashMessage;
            Exception exception = new Exception(s);
            throw exception;
        }
        catch(Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * emailFatalCrashInBackground calls this to put EmptyState back.
     */
    public final void setFatalCrashState(StateBase fatalCrashState) {
        Debugger.i("FCUC", "setFatalCrashState fatalCrashState=" + fatalCrashState);
        kotlinx.coroutines.flow.g_2 stateFlow = this.fatalCrashState;
        stateFlow.h(fatalCrashState);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
