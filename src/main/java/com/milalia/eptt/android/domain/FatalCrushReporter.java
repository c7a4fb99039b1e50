package com.milalia.eptt.android.domain;

import android.content.Context;

import builders.AlertUtils;

import kotlin.coroutines.CoroutineContext;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;

import org.acra.sender.ReportSender;

import util.GoogleMapUtils;

/**
 * Crash report sender that is its own coroutine scope, so each report is written from a coroutine
 * rather than on the crash-handling thread.
 */
public final class FatalCrushReporter implements ReportSender, CoroutineScope {

    public final CoreConfiguration config;

    public FatalCrushReporter(CoreConfiguration configuration) {
        com.google.gson.internal.bind.a_2.k("config", configuration);
        this.config = configuration;
    }


    @Override
    public final void send(Context aContext, CrashReportData reportData) {
        // Send returns before the write finishes, so a failure inside the coroutine never reaches
        // the caller.
        AlertUtils.launch$default(this, Dispatchers.IO, null, new FatalCrushReporter$writeToFile$1(this, reportData, aContext, null), 2);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return GoogleMapUtils.plusContext(GoogleMapUtils.createEmptyHolder(), Dispatchers.IO);
    }
}
