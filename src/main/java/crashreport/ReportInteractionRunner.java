/*
 * Loads a list of ACRA plugins for a crash report and, for report interactions, runs them all in
 * parallel against one report file. The constructor picks which plugin type to load.
 * runInteractions then submits each loaded interaction to its own thread pool, waits on every task
 * in submission order and combines their boolean answers into one result.
 */
package crashreport;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.acra.ErrorReporter;
import org.acra.collector.Collector;
import org.acra.config.CoreConfiguration;
import org.acra.interaction.ReportInteraction;
import org.acra.plugins.ServicePluginLoader;

import collections.CollectionUtils;
import collections.ListKt;
import interaction.InteractionTask;
import ordering.OrderComparator;
import reporting.CrashReporting;
import org.acra.ACRA;

public final class ReportInteractionRunner {
    public final Context context;
    public final CoreConfiguration configuration;
    public final List interactions;

    // Mode 1 loads the report interactions; any other mode loads the ordered collectors
    public ReportInteractionRunner(Context context, CoreConfiguration coreConfiguration, int mode) {
        if (mode != 1) {
            com.google.gson.internal.bind.a_2.k("context", context);
            com.google.gson.internal.bind.a_2.k("config", coreConfiguration);
            this.context = context;
            this.configuration = coreConfiguration;
            // Collectors are sorted by an OrderComparator built with this runner, so callers see
            // them in a fixed order rather than in loader order.
            this.interactions = ListKt.sortedWith(((ServicePluginLoader) coreConfiguration.B).a(coreConfiguration, Collector.class), new OrderComparator(3, this));
            return;
        }
        com.google.gson.internal.bind.a_2.k("context", context);
        com.google.gson.internal.bind.a_2.k("config", coreConfiguration);
        this.context = context;
        this.configuration = coreConfiguration;
        this.interactions = ((ServicePluginLoader) coreConfiguration.B).a(coreConfiguration, ReportInteraction.class);
    }

    public final boolean runInteractions(File file) {
        com.google.gson.internal.bind.a_2.k("reportFile", file);
        // A new cached pool per call lets each interaction get its own thread, so one slow
        // interaction does not delay the start of the others.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        Iterable<ReportInteraction> iterable = this.interactions;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (ReportInteraction reportInteraction : iterable) {
            arrayList.add(newCachedThreadPool.submit(new InteractionTask(reportInteraction, this, file)));
        }
        Iterator it = arrayList.iterator();
        // Starts true so an empty interaction list reports success; each result is ANDed in, so
        // results true, false, true give false.
        boolean booleanValue = true;
        while (it.hasNext()) {
            Future future = (Future) it.next();
            // Retries get() after an interruption instead of giving up on the task, and leaves
            // only when the future is done or has failed.
            while (true) {
                try {
                    Object obj = future.get();
                    com.google.gson.internal.bind.a_2.j("future.get()", obj);
                    booleanValue &= ((Boolean) obj).booleanValue();
                } catch (InterruptedException ignored) {
                } catch (ExecutionException e2) {
                    ErrorReporter errorReporter = CrashReporting.errorReporter;
                    ACRA.log.w(ACRA.LOG_TAG, "Report interaction threw exception, will be ignored.", e2);
                    // A failed interaction is logged and skipped without clearing booleanValue, so
                    // only explicit false results make the run fail.
                    break;
                }
                if (future.isDone()) {
                    break;
                }
            }
        }
        return booleanValue;
    }
}
