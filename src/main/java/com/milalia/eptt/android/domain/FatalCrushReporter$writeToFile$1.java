/*
 * Captures the reporter, the report data and a context for one coroutine launch; invoking it
 * writes the report through writeFatalReportBlock and completes with Unit.
 */
package com.milalia.eptt.android.domain;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.acra.data.CrashReportData;

/**
 * A coroutine block that writes the crash report to the fatal report file, handing on to the Kotlin
 * writeFatalReportBlock.
 */
public final class FatalCrushReporter$writeToFile$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final FatalCrushReporter reporter;
    public final CrashReportData report;
    public final Context context;

    public FatalCrushReporter$writeToFile$1(FatalCrushReporter reporter, CrashReportData report, Context context, Continuation<?> completion) {
        this.reporter = reporter;
        this.report = report;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Only the reporter's config is handed on, not the reporter. The write runs without
        // suspending, so the continuation goes unused and Unit is returned once it finishes.
        WriteFatalReportBlockKt.writeFatalReportBlock(reporter.config, report, context);
        return Unit.INSTANCE;
    }
}
