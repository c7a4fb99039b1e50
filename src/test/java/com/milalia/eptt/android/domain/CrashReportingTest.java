package com.milalia.eptt.android.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.PttApp;

import org.acra.ReportField;
import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;
import org.acra.sender.JobSenderService;
import org.acra.sender.LegacySenderService;
import org.acra.util.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;

import app.events2.ESChatError;

/**
 * The app starts ACRA (PttApp.onCreate through AcraInitUseCase); a fatal core error (18) that
 * the service hands to the app's listener makes FatalCrashUseCase throw, ACRA catches the crash,
 * stores the report and schedules its sender job; the job, run as Android runs it, hands the report
 * to the app's sender (CustomSenderFactory, FatalCrushReporter), which writes the fatal report file
 * that the app later offers to e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {

    @Test
    public void fatalErrorIsReportedToFatalFile() throws Exception {
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        assertTrue("crash reporting started", app.acraUsc.getAcraInitialized());
        Class<?> launcher = com.google.gson.internal.a_2.mainActivityClass(app);
        Robolectric.buildActivity(launcher.asSubclass(Activity.class),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ShadowLooper.idleMainLooper();

        // What the service's DispatchTask does with a core error.
        app.eschatEventListener.dispatchEvent(new ESChatError(18, "core failure"));
        ShadowLooper.idleMainLooper();

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(JobSenderService.class.getName(), job.getService().getClassName());
        JobSenderService service = Robolectric.buildService(JobSenderService.class).create().bind().get();
        service.onStartJob(parameters(job));

        File fatal = new File(app.getFilesDir(), "fatal-crash-");
        for (int i = 0; i < 100 && !fatal.exists(); i++) {
            Thread.sleep(100);
        }
        String report = new String(Files.readAllBytes(fatal.toPath()));
        System.out.println(report.substring(0, Math.min(400, report.length())));
        assertTrue(report, report.contains("STACK_TRACE=java.lang.Exception: core failure"));

        // the next start offers to share the report
        FragmentActivity next = (FragmentActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull("the share prompt shows", next.getSupportFragmentManager().findFragmentByTag("TAG_REPORT_FATAL_CRUSH"));

        // ACRA deletes its copy of a report once the sender returns, so the sender has written it by then
        CoreConfiguration config = IOUtils.INSTANCE.deserialize(CoreConfiguration.class,
                job.getExtras().getString(LegacySenderService.EXTRA_ACRA_CONFIG));
        CrashReportData later = new CrashReportData();
        later.put(ReportField.STACK_TRACE, "java.lang.Exception: later failure");
        new CustomSenderFactory().create(app, config).send(app, later);
        report = new String(Files.readAllBytes(fatal.toPath()));
        assertTrue(report, report.contains("STACK_TRACE=java.lang.Exception: later failure"));
    }

    /** The parameters the job scheduler hands a job: its id and extras, the rest left unset. */
    private static JobParameters parameters(JobInfo job) throws Exception {
        Constructor<?> widest = null;
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (widest == null || c.getParameterCount() > widest.getParameterCount()) {
                widest = c;
            }
        }
        Class<?>[] types = widest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                args[i] = 0;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == android.os.PersistableBundle.class) {
                args[i] = job.getExtras();
            }
        }
        widest.setAccessible(true);
        return (JobParameters) widest.newInstance(args);
    }
}
