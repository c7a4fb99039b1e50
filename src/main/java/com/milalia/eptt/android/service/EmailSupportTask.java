/*
 * Builds a support archive and hands it to the core client. run() writes debug.zip into the app's
 * private files: it holds the message, a debug report, app info, configuration and contact files,
 * then event logs, debug logs with logcat, and caller-requested files. Each log group is ordered
 * by modification time. The archive is read back into memory and posted as a SessionEventTask on
 * the core client's event queue. Listeners on the service's message queue are then notified
 * through their handler. A partial wake lock covers the work, and without a core client nothing is
 * built.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import app.call2.SessionEventTask;
import app.callmanager.CallManager;
import app.messages.AndroidLogObserver;
import app.snackbar.Dispatcher;

import com.milalia.eptt.jcommon.Debugger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class EmailSupportTask implements Runnable {

    public final SupportReporter owner;
    /**
     * Names of extra files to include. Each is cast to String and resolved through
     * Debugger.getFile.
     */
    public final ArrayList extraFiles;
    public final String message;
    /**
     * Always true, so debug files and logcat entries are always included.
     */
    public final boolean includeDebugFiles = true;
    public final String appInfo;

    public EmailSupportTask(SupportReporter owner, String message, String appInfo, ArrayList extraFiles) {
        super();
        this.owner = owner;
        this.message = message;
        this.appInfo = appInfo;
        this.extraFiles = extraFiles;
    }

    @Override
    public final void run() {
        PowerManager.WakeLock wakeLock;
        boolean hasAppInfo;
        SupportReporter reporter = this.owner;
        String mesg = this.message;
        boolean includeDebug = this.includeDebugFiles;
        ArrayList extras = this.extraFiles;
        // Returns before taking the wake lock or writing anything, because there would be no
        // client to post the result to.
        if(reporter.app.coreClient == null) {
            Debugger.e("ESCSM", "Fail emailSupport: " + includeDebug);
            StringBuilder builder = new StringBuilder("Fail emailSupport: ");
            builder.append(includeDebug);
            builder.append(", message: ");
            com.bumptech.glide.d_2.u(builder, mesg, "ESCSM");
            return;
        }

        // "power" is the value of Context.POWER_SERVICE. A null manager simply means no wake lock
        // is held.
        PowerManager powerManager = (PowerManager)reporter.context.getSystemService("power");
        if(powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AndroidLogObserver.logTag.concat(":EmailSupportWakeLock"));
        } else {
            wakeLock = null;
        }

        if(wakeLock != null) {
            // The 600,000 ms timeout releases the lock by itself after 10 minutes if the release
            // below is never reached.
            wakeLock.acquire(600000L);
        }

        Debugger.i("ESCSM", "Acquire wakeLock " + wakeLock);
        if(this.appInfo == null) {
            hasAppInfo = false;
        } else {
            hasAppInfo = true;
        }

        // A null appInfo still produces an app-info.txt entry, just an empty one.
        String info = hasAppInfo ? this.appInfo : "";
        Context context = reporter.context;
        Debugger debugger = Debugger.getInstance();
        // Flushes the debugger before its event and debug files are read below.
        debugger.flush(true);
        // The archive counts as created whenever the stream could be closed.
        boolean zipCreated = false;
        ZipOutputStream zipStream = null;
        try {
            // logcat.txt is written here but only put into the archive when includeDebug is set.
            reporter.storeLogcatFile("logcat.txt");
            // MODE_PRIVATE replaces any debug.zip left from an earlier run.
            zipStream = new ZipOutputStream(new BufferedOutputStream(context.openFileOutput("debug.zip", Context.MODE_PRIVATE)));
            Debugger.i("ESCSM", "add mesg.txt to debug.zip");
            ZipEntry mesgEntry = new ZipEntry("mesg.txt");
            zipStream.putNextEntry(mesgEntry);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            zipStream.write(mesg.getBytes());
            try {
                zipStream.closeEntry();
            } catch(IOException unused) {
            }

            String sdkInfo = reporter.buildDebugReport();
            Debugger.i("ESCSM", "add sdk-info.txt to debug.zip");
            ZipEntry sdkEntry = new ZipEntry("sdk-info.txt");
            zipStream.putNextEntry(sdkEntry);
            zipStream.write(sdkInfo.getBytes());
            try {
                zipStream.closeEntry();
            } catch(IOException unused) {
            }

            Debugger.i("ESCSM", "add app-info.txt to debug.zip");
            ZipEntry appEntry = new ZipEntry("app-info.txt");
            zipStream.putNextEntry(appEntry);
            zipStream.write(info.getBytes());
            try {
                zipStream.closeEntry();
            } catch(IOException unused) {
            }

            reporter.addFileToZip(zipStream, "config.enc", "config.txt");
            File provisionFile = new File(context.getFilesDir(), "provision.enc");
            // provision.enc is added only when it exists in the files directory.
            if(provisionFile.exists()) {
                reporter.addFileToZip(zipStream, "provision.enc", "provsion.txt");
            }

            reporter.addFileToZip(zipStream, "contacts.txt", null);
            reporter.addFileToZip(zipStream, "groups.txt", null);
            // listFiles returns null when the directory cannot be read, so no member files are
            // added then.
            File[] memberFiles = context.getFilesDir().listFiles(new MembersFileFilter());
            if(memberFiles != null) {
                for(File memberFile : memberFiles) {
                    reporter.addFileToZip(zipStream, memberFile.getName(), null);
                }
            }

            // Keyed by lastModified, so files are added oldest first. A file whose timestamp is
            // already taken is keyed one millisecond later, so both are kept.
            TreeMap eventFiles = new TreeMap();
            int index = 0;
            // Event files are indexed from 0 to getMaxEventFiles() - 1. Debug files below use a
            // fixed range of 0 to 9.
            while(index < debugger.getMaxEventFiles()) {
                File eventFile = debugger.getEventFile(index);
                if(eventFile.exists()) {
                    long eventKey = eventFile.lastModified();
                    while(eventFiles.containsKey(Long.valueOf(eventKey))) {
                        ++eventKey;
                    }
                    eventFiles.put(Long.valueOf(eventKey), new PrefixedFile(eventFile, "event-"));
                }

                ++index;
            }

            SupportReporter.addFilesToZip(zipStream, eventFiles);
            if(includeDebug) {
                TreeMap debugFiles = new TreeMap();
                int debugIndex = 0;
                while(debugIndex < 10) {
                    File debugFile = debugger.getDebugFile(debugIndex);
                    if(debugFile.exists()) {
                        long debugKey = debugFile.lastModified();
                        // For example, three files modified at 5000, 5000 and 5001 get the keys
                        // 5000, 5001 and 5002.
                        while(debugFiles.containsKey(Long.valueOf(debugKey))) {
                            ++debugKey;
                        }
                        debugFiles.put(Long.valueOf(debugKey), new PrefixedFile(debugFile, "debug-"));
                    }

                    ++debugIndex;
                }

                SupportReporter.addFilesToZip(zipStream, debugFiles);
                reporter.addFileToZip(zipStream, "logcat.txt", null);
                reporter.addFileToZip(zipStream, "logcat-startcore.txt", null);
            }

            TreeMap requestedFiles = new TreeMap();
            if(extras != null) {
                for(Object entry : extras) {
                    String name = (String)entry;
                    File requestedFile = debugger.getFile(name);
                    if(requestedFile.exists()) {
                        long requestedKey = requestedFile.lastModified();
                        while(requestedFiles.containsKey(Long.valueOf(requestedKey))) {
                            ++requestedKey;
                        }
                        // For requested files, the prefix is the requested name itself.
                        requestedFiles.put(Long.valueOf(requestedKey), new PrefixedFile(requestedFile, name));
                    }
                }
            }

            SupportReporter.addFilesToZip(zipStream, requestedFiles);
        }
        catch(IOException e) {
            Debugger.e("ESCSM", "Error creating debug.zip");
            e.printStackTrace();
        }
        finally {
            // Because close also runs after an IOException above, a partly written archive still
            // counts as created and is sent.
            if(zipStream != null) {
                try {
                    zipStream.close();
                    zipCreated = true;
                }
                catch(Exception unused) {
                }
            }
        }

        // zipBytes stays null when the archive was not created or could not be read, and the task
        // below is still posted with it.
        byte[] zipBytes = null;
        if(zipCreated) {
            FileInputStream input = null;
            try {
                input = context.openFileInput("debug.zip");
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Copies the archive one byte at a time into memory. Reading stops at -1, end of
                // stream.
                int read = input.read();
                while(read >= 0) {
                    output.write(read);
                    read = input.read();
                }

                zipBytes = output.toByteArray();
            }
            catch(Exception e) {
                Debugger.w("ESCSM", "Failed to load debug.zip: " + e.toString());
            }
            finally {
                if(input != null) {
                    try {
                        input.close();
                    }
                    catch(Exception unused) {
                    }
                }
            }
        }
        else {
            Debugger.e("ESCSM", "Failed to get debug.zip");
        }

        PttService app = reporter.app;
        CallManager coreClient = app.coreClient;
        // A provisionUrl is looked up only when the service has no configuration; otherwise null
        // is passed.
        Object provisionUrl = app.getConfiguration() == null ? com.google.gson.internal.a_2.k(reporter.context, "provisionUrl") : null;
        SessionEventTask task = new SessionEventTask(coreClient, provisionUrl, zipBytes, 3);
        // The wake lock is released once the task is queued, not after the core client has sent
        // it.
        coreClient.eventQueue.post(task);
        if(wakeLock != null) {
            Debugger.i("ESCSM", "Release wakeLock " + wakeLock);
            wakeLock.release();
        }

        ManagerCallbacks messageQueue = reporter.app.messageQueue;
        if(messageQueue != null) {
            Debugger.i("MO", "onEmailSupportCompleted");
            Dispatcher pendingQueue = messageQueue.pendingQueue;
            BleScanCallbacks[] listeners;
            // The listeners are copied under the queue's lock, so listeners added or removed
            // during notification do not affect this round.
            synchronized(pendingQueue) {
                listeners = (BleScanCallbacks[])pendingQueue.getItems().toArray(new BleScanCallbacks[0]);
            }

            for(BleScanCallbacks listener : listeners) {
                Handler handler = messageQueue.handler;
                // Each listener is notified by a task posted to the message queue's handler, so it
                // runs on that handler's thread.
                handler.post(new ListenerDispatchTask(listener, 3));
            }
        }
    }
}
