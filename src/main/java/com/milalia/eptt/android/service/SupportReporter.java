/*
 * Collects diagnostic state from the running PTT service and its Android context into plain-text
 * reports and zip archives for support. buildDebugReport walks the service's fields section by
 * section into one string. These include platform and configuration data, core client sub-modules,
 * call stats, recent calls, the BLE button, message database counts, audio devices, process exit
 * reasons and installer details. It uses formatStatusSection to render ordered key/value maps,
 * where a null value marks a header. The two zip helpers write entries into a caller-owned
 * ZipOutputStream, and storeLogcatFile starts a logcat process whose output is handled later by a
 * LogcatWriter posted on the service handler. buildEmailSubject and buildDebugReport share
 * getEnterpriseServerName, and sendEmailSupport hands the work to EmailSupportTask on its own
 * thread.
 */
package com.milalia.eptt.android.service;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.polidea.rxandroidble2.RxBleDevice;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.core.common.CallEndReason;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.FeatureKey;
import com.milalia.eptt.core.common.FeatureKeyInt;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.common.SessionState;
import com.milalia.eptt.core.common.TransactionProcessorState;
import com.milalia.eptt.core.platform.Connection;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.Frame;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

import app.inputmethod.SystemUiCompat;
import app.callmanager.CallManager;
import app.dispatch.TaggedDispatcher;
import task.Task;
import task.TaskRunner;
import app.keystore.KeyStoreHelper;
import eptt.listcache.ListCache;
import lists.ListProcessor;
import protocol.EpPacketHandler;
import registration.RegistrationProtocol;
import app.transaction.TransactionProcessor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.sqlcipher.DatabaseUtils;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Every instance method reads its data through the two final fields below, so an instance reflects
 * whatever the service holds at the moment each method is called, not at construction.
 */
public final class SupportReporter {

    /**
     * Service whose fields every report section reads; it is final and set once in the
     * constructor.
     */
    public final PttService app;

    /**
     * Copy of the service's context reference taken at construction, so a later reassignment of
     * app.context is not seen through this field.
     */
    public final Context context;

    /**
     * The argument is dereferenced immediately, so a null service throws NullPointerException here
     * rather than in a later report call.
     */
    public SupportReporter(PttService pttService) {
        this.app = pttService;
        this.context = app.context;
    }

    /**
     * Renders an ordered map as a titled block, in the map's insertion order. A key with a null
     * value becomes a header: it is preceded by a blank line and followed by a bare colon. Any
     * other key sits on its own line as key: value. For example, entries {CoreMain=null, State=X}
     * with appName A give two blank lines, "A CoreMain status information:", a blank line,
     * "CoreMain: ", then "State: X". A null map yields a single "No A CoreMain status information
     * available." block instead.
     */
    public static String formatStatusSection(String appName, String coreName,
            LinkedHashMap<String, String> entries) {
        StringBuilder message = new StringBuilder();
        if (entries != null) {
            message.append("\n\n");
            message.append(appName);
            message.append(" ");
            message.append(coreName);
            message.append(" status information:");
            // Iterating keySet and calling get keeps LinkedHashMap insertion order, which is what
            // keeps each header followed by the keys put after it.
            for (String key : entries.keySet()) {
                String value = entries.get(key);
                // The separator is chosen before the key is written: null values get an extra
                // blank line so headers stand apart from the preceding values.
                message.append(value != null ? "\n" : "\n\n");
                message.append(key);
                message.append(": ");
                if (value != null) {
                    message.append(value);
                }
            }
        } else {
            message.append("\n\nNo ");
            message.append(appName);
            message.append(" ");
            message.append(coreName);
            message.append(" status information available.");
        }
        return message.toString();
    }

    /**
     * Writes the whole builder to path, replacing any existing file because FileWriter is opened
     * without append. An IOException is printed and swallowed, so callers cannot tell whether the
     * file was written.
     */
    public static void writeLogToFile(StringBuilder out, String path) {

        Debugger.s("ESCSM", "writeLogCatToFile: path ="+ path);
        try (BufferedWriter fp = new BufferedWriter(new FileWriter(path))) {
            fp.write(out.toString());
            fp.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each existing file in the map into the caller's zip in the map's key order. Each
     * entry is named from that file's prefix, a running index and .txt. The index counts only
     * files that exist, so with prefixes a, b and c where b's file is absent, the names are a0.txt
     * and c1.txt. Entries are written and closed here, but the zip stream itself is neither
     * finished nor closed.
     */
    public static void addFilesToZip(ZipOutputStream zipfile,
            TreeMap<?, PrefixedFile> fileMap) {
        int number = 0;
        for (Map.Entry<?, PrefixedFile> entry : fileMap.entrySet()) {
            File file = entry.getValue().file;
            Debugger.i("ESCSM",
                       "addFilesToZip " + entry.getKey() + " to debug.zip: " + file.getName());
            if (file.exists()) {
                int bytesRead = 0;
                try (BufferedInputStream inputFile = new BufferedInputStream(new FileInputStream(file), 8192)) {
                    zipfile.putNextEntry(new ZipEntry(entry.getValue().prefix + number + ".txt"));
                    byte[] dataBuffer = new byte[8192];
                    // The loop ends only when read returns -1 at end of stream; a read of zero
                    // bytes keeps looping without writing anything.
                    while (bytesRead >= 0) {
                        bytesRead = inputFile.read(dataBuffer);
                        if (bytesRead > 0) {
                            zipfile.write(dataBuffer, 0, bytesRead);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Debugger.e("ESCSM", "Error adding " + entry.getKey() + " to zip file");
                } finally {
                    try {
                        zipfile.closeEntry();
                    } catch (Exception ignored) {
                        // Failures closing the entry are ignored
                    }
                }
                // The counter advances for every existing file, including one whose copy threw, so
                // indexes follow the attempted files in key order.
                number++;
            }
        }
    }

    /**
     * Snapshots the device log into a file under the app's files directory, but only when bit
     * value 8 is set in the DebugLogger filter. This method only starts the logcat process and
     * posts a LogcatWriter built from it on the service handler. Any file contents therefore come
     * from that posted writer and are not present when this method returns.
     */
    public final void storeLogcatFile(String filename) {
        int filter = DebugLogger.getFilter();
        // The mask test needs that single bit: filter 0x0C passes, while 0x04 returns early with
        // only a warning.
        if ((filter & 8) != 8) {
            Debugger.w("ESCSM",
                          "skip storeLogcatFile because filter=" + filter);
            return;
        }

        try {
            // The relative name is resolved under getFilesDir, the same directory
            // context.openFileInput reads, so addFileToZip can later read the file back by that
            // name.
            String logcatFile = new File(context.getFilesDir(), filename).getAbsolutePath();
            Debugger.s("ESCSM", "storeLogcatFile: path="+ logcatFile);
            StringBuilder log = new StringBuilder();

            // logcat -d dumps the existing buffer and exits instead of streaming, and -t 10000
            // limits the dump to the most recent 10000 lines.
            Process process = Runtime.getRuntime().exec("logcat -d -t 10000");
            Debugger.s("ESCSM",
                             "storeLogcatFile: exec path="+ logcatFile);

            // The running process, the target path and an empty builder are passed to the writer;
            // this thread never reads the process output.
            LogcatWriter event =
                new LogcatWriter(this, logcatFile, process, log, filename);

            // read the logcat output after 100ms
            if (!app.handler.postDelayed(event, 100L)) {
                // Handler.postDelayed returns false when the handler's looper is exiting; the
                // event is then dropped and only this warning is logged.
                Debugger.w("ESCMan",
                           "postEvent fail event=" + event);
            }
        } catch (IOException e) {
            // Only failures to start the process reach this catch; anything thrown later inside
            // the posted writer is outside this try.
            Debugger.w("ESCSM",
                          "Fail storeLogcatFile: " + filename + ": " + e);
            e.printStackTrace();
        }
    }

    /**
     * Adds one file from the app's private files to the zip, under entryName or under fileName
     * when entryName is null. The two config names are not copied from disk; the strings returned
     * by configFileManager are written instead. The two logcat names are copied line by line, and
     * any other name is treated as a database file. Such a file is decrypted when the dbkey key
     * exists and copied raw otherwise. Failures are logged and swallowed, and the entry is closed
     * in finally, so the caller can keep adding entries.
     */
    public final void addFileToZip(ZipOutputStream zipFile, String fileName, String entryName)
    {
        InputStream stream = null;
        BufferedReader reader = null;
        ByteArrayOutputStream bytes = null;

        // A null or empty name returns before any entry is opened, so nothing at all is added to
        // the zip for it.
        if (fileName == null || fileName.length() <= 0) {
            Debugger.w("ESCSM",
                       "Skip addFileToZipfile: invalid: " + zipFile + ", " + fileName);
            return;
        }

        Debugger.i("ESCSM", "add " + fileName + " to debug.zip");
        try {
            String targetFile = entryName != null ? entryName : fileName;
            // The entry is opened before the source is checked, so every branch below writes into
            // this entry and the finally block is what closes it.
            zipFile.putNextEntry(new ZipEntry(targetFile));

            if (fileName.equals("config.enc")) {
                Debugger.i("ESCSM",
                           ":addToZipFIle CONFIG_FILE_JSON " + fileName);
                // Config content comes from readConfig rather than the raw file bytes, and
                // getBytes encodes it with the platform default charset.
                zipFile.write(app.configFileManager.readConfig(fileName).getBytes());
            } else if (fileName.equals("provision.enc")) {
                Debugger.i("ESCSM",
                           ":addToZipFIle PROVISION_CONFIG_FILE_JSON " + fileName);
                zipFile.write(app.configFileManager.loadProvisionConfig().getBytes());
            } else {
                try {
                    // openFileInput only reads from the app's files directory; a missing file is
                    // logged here and then handled by the null check below.
                    stream = context.openFileInput(fileName);
                } catch (FileNotFoundException e) {
                    Debugger.w("ESCSM",
                               "Skip addFileToZipfile: not found: " + fileName + ": " + e);
                }

                // Returning inside the try still runs finally, so the entry opened above is closed
                // with no data and remains in the archive.
                if (stream == null) {
                    Debugger.w("ESCSM",
                               "Skip addFileToZipfile: invalid: " + zipFile + ", " + fileName);
                    return;
                }

                // Only these two exact, case-sensitive names take the text path; every other name
                // falls to the database branch.
                if ("logcat.txt".equals(fileName)
                    || "logcat-startcore.txt".equals(fileName)) {
                    // The buffering wrapper is flushed but never closed, because closing it would
                    // also close zipFile and end the whole archive.
                    BufferedOutputStream zipOut = new BufferedOutputStream(zipFile);
                    reader = new BufferedReader(new InputStreamReader(stream));

                    String line;
                    // readLine strips line terminators and each line is rewritten with a single
                    // newline, so CRLF input is stored with LF endings.
                    while ((line = reader.readLine()) != null) {
                        zipOut.write(line.getBytes());
                        zipOut.write('\n');
                    }
                    zipOut.flush();
                    Debugger.i("ESCSM",
                               ":addToZipFile LOGCAT_FILE " + fileName);

                } else {
                    Debugger.i("ESCSM",
                               ":addToZipFile must be a DB FILE " + fileName);
                    // encrypted added files case -----------
                    if (KeyStoreHelper.hasKey("dbkey")) {
                        Debugger.i("ESCSM",
                                   ":addToZipFile decrypt for " + fileName);
                        bytes = new ByteArrayOutputStream();
                        int data;
                        boolean dataProcessed = false;
                        // Reads one byte per call from the file stream until read returns -1,
                        // appending each byte to the in-memory buffer.
                        while ((data = stream.read()) >= 0) {
                            bytes.write(data);
                            dataProcessed = true;
                        }

                        // decrypt and add to existing zip entry
                        if (dataProcessed) {
                            byte[] dataBytes = KeyStoreHelper.decryptData(bytes.toByteArray());
                            // A null result from decryptData is only logged; nothing is written,
                            // so this entry also stays empty.
                            if (dataBytes != null) {
                                Debugger.i("ESCSM", "addToZipFIle bytes len = " + dataBytes.length);
                                zipFile.write(dataBytes);
                            } else {
                                Debugger.e("ESCSM",
                                        "Failed to decrypt " + fileName);
                            }
                        }
                    } else {
                        // unencrypted added database files cases: the bytes are copied unchanged
                        byte[] buffer = new byte[8192];
                        int count;
                        // Copies the file unchanged in chunks of up to 8192 bytes straight into
                        // the current entry.
                        while ((count = stream.read(buffer)) > 0) {
                            zipFile.write(buffer, 0, count);
                        }

                        Debugger.i("ESCSM",
                                   ":addToZipFIle upgrade case for " + fileName);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, whether from configFileManager, decryption or the zip stream, is
            // logged with the file name and not rethrown.
            Debugger.e("ESCSM", "Fail addFileToZipfile: add: " + fileName + ": " + e);
        } finally {
            // Each close is guarded on its own so one failure does not skip the others, and
            // closeEntry runs last so the next entry can start.
            try {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                        // Can't close, but still need the rest of the method to work
                    }
                }

                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                        // Can't close, but still need the rest of the method to work
                    }
                }

                if (bytes != null) {
                    try {
                        bytes.close();
                    } catch (Exception ignored) {
                        // Can't close, but still need the rest of the method to work
                    }
                }

                zipFile.closeEntry();
            } catch (Exception e) {
                // Failures closing the entry are ignored
            }
        }
    }

    /* Gather all potentially useful information into a string */
    public final String buildDebugReport() {
        // Sections follow a fixed order. First come version and platform info, configuration,
        // service states, client meta-data, detected contact data, build fields, tunables and the
        // Android version. Then the core snapshot, error flags, call stats, local IPs, channel,
        // recent calls, BLE button, message database, audio, extra Android info and installer
        // info. Sections with a null optional source are left out. platformInfo, serviceStates,
        // networkMonitor, eventBridge and bluetoothHelper are dereferenced without checks, so they
        // must be set.
        StringBuilder builder = new StringBuilder();
        // config may be null; it only decides whether the configuration section is written.
        Configuration config = app.getConfiguration();
        PlatformInfo pi = app.platformInfo;
        ServiceStates state = app.settingsManager.serviceStates;

        // build current EPTT SDK StateSnapshot
        String appName = "EPTT";

        // Without resources the literal name stays in place; the name prefixes several section
        // titles below.
        if (app.resources != null) {
             appName = app.resources.getApplicationName();
        }

        CallManager coreClient = app.coreClient;
        LinkedHashMap<String, String> coreStateSnapshot = null;
        // The core snapshot is built only when coreClient exists; otherwise it stays null and
        // formatStatusSection prints its "No ... available" text.
        if (coreClient != null) {
            // Each sub-module fills its own small map, starting with a null-valued header key, and
            // putAll copies it in order into the snapshot. Keys must be unique across modules: a
            // repeated key would overwrite the earlier value in its original position instead of
            // adding a new line.
            coreStateSnapshot = new LinkedHashMap<>(64);

            LinkedHashMap<String, String> coreMainState = new LinkedHashMap<>(2);
            coreMainState.put("CoreMain", null);
            coreMainState.put("State", SessionState.getName(coreClient.sessionState));
            coreStateSnapshot.putAll(coreMainState);

            RegistrationProtocol registerProc = coreClient.primaryModule;
            NetworkPlatform platform = registerProc.platform;
            LinkedHashMap<String, String> registerState = new LinkedHashMap<>(15);
            registerState.put("RegisterProc", null);
            registerState.put("lowerLayerUp", String.valueOf(registerProc.autoRetryEnabled));
            registerState.put("redundancyType", String.valueOf(registerProc.redundancyType));
            registerState.put("Primary Server", null);
            registerState.put("Name", registerProc.serverName);
            // Either connection's socket may be null; each IP:Port value then falls back to the
            // text null followed by :0.
            Connection primary = registerProc.primaryConnection.socket;
            Frame primaryLocal = primary != null ? primary.getOutputBuffer() : null;
            // The address text comes from the socket's output buffer through addressToString, and
            // the number after the colon comes from getState().
            registerState.put("Local IP:Port",
                    (primaryLocal != null ? platform.addressToString(primaryLocal) : "null") + ":"
                    + (primary != null ? primary.getState() : 0));
            Frame primaryRemote = primary != null ? primary.getInputBuffer() : null;
            // The remote line uses the input buffer for the address and getAvailable() for the
            // number after the colon.
            registerState.put("Remote IP:Port",
                    (primaryRemote != null ? platform.addressToString(primaryRemote) : "null") + ":"
                    + (primary != null ? primary.getAvailable() : 0));
            registerState.put("Primary State", String.valueOf(registerProc.primaryConnection.state));
            registerState.put("Last Use", String.valueOf(registerProc.primaryConnection.lastTxTime));
            registerState.put("Secondary Server", null);
            registerState.put("Secondary Name", registerProc.secondaryServerName);
            // The secondary connection is read the same way, with every key prefixed by Secondary
            // so it does not overwrite the primary lines.
            Connection secondary = registerProc.secondaryConnection.socket;
            Frame secondaryLocal = secondary != null ? secondary.getOutputBuffer() : null;
            registerState.put("Secondary Local IP:Port",
                    (secondaryLocal != null ? platform.addressToString(secondaryLocal) : "null") + ":"
                    + (secondary != null ? secondary.getState() : 0));
            Frame secondaryRemote = secondary != null ? secondary.getInputBuffer() : null;
            registerState.put("Secondary Remote IP:Port",
                    (secondaryRemote != null ? platform.addressToString(secondaryRemote) : "null") + ":"
                    + (secondary != null ? secondary.getAvailable() : 0));
            registerState.put("Secondary State", String.valueOf(registerProc.secondaryConnection.state));
            registerState.put("Secondary Last Use", String.valueOf(registerProc.secondaryConnection.lastTxTime));
            coreStateSnapshot.putAll(registerState);

            ListProcessor listProcessor = coreClient.pushModule;
            LinkedHashMap<String, String> listProcState = new LinkedHashMap<>(3);
            listProcState.put("ListProc", null);
            listProcState.put("ListProc State", listProcessor.getState().toString());
            listProcState.put("SessionToken", Integer.toString(0));
            coreStateSnapshot.putAll(listProcState);

            ListCache listCache = coreClient.listClient;
            LinkedHashMap<String, String> listCacheState = new LinkedHashMap<>(4);
            listCacheState.put("ListCache", null);
            listCacheState.put("ListCache State", String.valueOf(listCache.currentState));
            listCacheState.put("CurrentType", Integer.toString(listCache.pendingCount));
            listCacheState.put("CurrentGid", Integer.toString(listCache.activeCount));
            coreStateSnapshot.putAll(listCacheState);

            EpPacketHandler epttProtocol = coreClient.lowerLayer;
            LinkedHashMap<String, String> protocolState = new LinkedHashMap<>(3);
            protocolState.put("EpttProtocol", null);
            protocolState.put("UID", Integer.toString(epttProtocol.uid));
            protocolState.put("VocoderFormat", Integer.toString(epttProtocol.unusedCounter));
            coreStateSnapshot.putAll(protocolState);

            TransactionProcessor transactionProcessor = coreClient.dataChannel;
            LinkedHashMap<String, String> transactionState = new LinkedHashMap<>(3);
            transactionState.put("TransactionProcessor", null);
            transactionState.put("TransactionProcessor State", TransactionProcessorState.getName(transactionProcessor.state));
            transactionState.put("QueueSize", Integer.toString(transactionProcessor.transactions.size()));
            coreStateSnapshot.putAll(transactionState);

            TaskRunner eventQueue = coreClient.eventQueue;
            LinkedHashMap<String, String> eventQueueState;
            // Holding the queue's monitor keeps the size and the elementAt reads consistent with
            // any writer that locks the same object.
            synchronized (eventQueue.queue) {
                int size = eventQueue.queue.size();
                // The capacity is the queued events plus the 6 fixed keys (EventQueue, EventQueue State,
                // TestMode, Current Event, Current Proc Time and EventQueue QueueSize).
                eventQueueState = new LinkedHashMap<>(size + 6);
                eventQueueState.put("EventQueue", null);
                int queueState = eventQueue.state;
                // Only codes 1, 2 and 3 have names; any other state prints the text null.
                eventQueueState.put("EventQueue State", queueState == 1 ? "STARTUP"
                        : queueState == 2 ? "RUNNING" : queueState == 3 ? "DIED" : "null");
                eventQueueState.put("TestMode", String.valueOf(false));
                Task currentEvent = eventQueue.currentEvent;
                eventQueueState.put("Current Event", currentEvent != null ? currentEvent.toString() : "None");
                // Processing time is now minus currentEventStart in milliseconds, so a start of
                // 1000 and a current time of 1250 give 250; with no current event it prints N/A.
                eventQueueState.put("Current Proc Time", eventQueue.currentEvent != null
                        ? Long.toString(System.currentTimeMillis() - eventQueue.currentEventStart) : "N/A");
                eventQueueState.put("EventQueue QueueSize", Integer.toString(size));
                // Each queued task gets its own key, "Event 0", "Event 1" and so on, so none
                // overwrite each other.
                for (int i = 0; i < size; i++) {
                    Task event = (Task) eventQueue.queue.elementAt(i);
                    eventQueueState.put("Event " + i, event.toString());
                }
            }
            coreStateSnapshot.putAll(eventQueueState);
        }

        // The filter is printed as uppercase hex, so a filter of 12 appears as 0xC.
        builder.append("Log filter 0x" +
                       Integer.toHexString(DebugLogger.getFilter()).toUpperCase(Locale.getDefault()));
        // app.buildDebugReport() is the service's own report method, a different method from this
        // one; its text follows the version line.
        builder.append("\n").append(appName).append(" Android v")
            .append(app.getVersionName(true))
            .append("\n").append(app.buildDebugReport())
            .append("\nSDK Version:  3.4.0.2209\nCore Version: 3.4.0.2209")
            .append("\n\n").append("Platform Info:\n")
            .append("Software Version: ").append(pi.softwareVersion)
            .append("\nPlatform ID: ").append(pi.platformId)
            .append("\nMake: ").append(pi.make)
            .append("\nModel: ").append(pi.model)
            .append("\nOS: ").append(pi.os)
            .append("\nOS Ver: ").append(pi.osVer)
            .append("\nBrand: ").append(pi.brand)
            .append("\nLocation OS Driven: ").append(pi.locationOsDriven)
            .append("\nClient ID: ").append(pi.clientId)
            .append("\nMax Calls: ").append(pi.maxCalls)
            .append("\nForce SCI: ").append(pi.forceSingleChanelIsolation)
            .append("\nClassic on Channel: ").append(pi.classicModeOnChannelScreen)
            .append("\nForce Group or Channel: ").append(pi.forceGroupOrChannelMode)
            .append("\nAllow Adhoc in SCI: ").append(pi.allowAdhocInSingleChannelIsolation);

        // Written only when a configuration exists. The loops read featureKeys[0..27] and
        // featureKeyInts[0..6] directly, so those arrays must hold at least 28 and 7 entries.
        if (config != null) {
            builder.append("\n\n").append(appName).append(" Configuration:\n")
                .append("Username: ").append(config.username)
                .append("\nFirst Name: ").append(config.firstname)
                .append("\nLast Name: ").append(config.lastname)
                .append("\nEnterprise Server: ").append(getEnterpriseServerName())
                .append("\nserverName: ").append(config.serverName)
                .append("\nserverPort: ").append(config.serverPort)
                .append("\nserverUrl: ").append(config.serverUrl)
                .append("\nlistUrl: ").append(config.listUrl)
                .append("\nconfigUrl: ").append(config.configUrl)
                .append("\nuserToken: ").append(config.userToken)
                .append("\nglobalToken: ").append(config.globalToken)
                .append("\ncertificate: ").append(config.certificate)
                .append("\ncertbundle: ").append(config.certBundle)
                .append("\ncallPriority: ").append(config.callPriority == null ? "null" : config.callPriority);

            // Config Feature Keys.
            for (int i = 0; i < 28; i++) {
                builder.append("\n")
                       .append(FeatureKey.getName(i))
                       .append(": ")
                       .append(config.featureKeys[i]);
            }

            // Config Feature Keys Ints.
            for (int i = 0; i < 7; i++) {
                builder.append("\n")
                       .append(FeatureKeyInt.getName(i))
                       .append(": ")
                       .append(config.featureKeyInts[i]);
            }
        }

        // signal state information section for Android service and resources
        int zenMode;
        // A missing zen_mode setting is recorded as -1 instead of aborting the report.
        try {
            zenMode = Settings.Global.getInt(context.getContentResolver(), "zen_mode");
        } catch (Settings.SettingNotFoundException e) {
            zenMode = -1;
        }

        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // -1 stands in the report for an unavailable notification service.
        int interruptionFilter = notificationManager != null
                ? notificationManager.getCurrentInterruptionFilter() : -1;

        // Service state flags are printed as raw numbers here, unlike the Yes/No form in
        // buildEmailSubject. Ringer mode prints -1 without a serviceHelper. Below API 28 the &&
        // short-circuits, so App Suspended prints false without calling isPackageSuspended.
        builder.append("\n\n").append(appName).append(" Service States:\n")
            .append("User DnD Mode: ").append(state.dnd)
            .append("\nSilent Mode: ").append(state.silent)
            .append("\nDuty Mode: ").append(state.dutyMode)
            .append("\nLocation State: ").append(state.location)
            .append("\nLocation Providers Allowed: ").append(
               android.provider.Settings.Secure.getString(
                    app.eventBridge.service.context.getContentResolver(),
                    android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED))
            .append("\nLocation Providers All: ").append(
                    app.eventBridge.locationProviders())
            .append("\nAndroid Ringer Mode: ").append((app.serviceHelper != null) ? app.serviceHelper.audioManager.getRingerMode() : -1)
            .append("\nAndroid CurrentInterruptionFilter: ").append(interruptionFilter)
            .append("\nAndroid zen_mode: ").append(zenMode)
            .append("\nApp Suspended: ")
            .append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && context.getPackageManager().isPackageSuspended());

        // Each line passes the context and the key name shown in its label to the same helper and
        // prints whatever it returns.
        builder.append("\n\n").append(appName).append(" Client meta-data:\n")
            .append("rxNewMessageTone: ").append(com.google.gson.internal.a_2.k(context, "rxNewMessageTone"))
            .append("\nfloorDenyTone: ").append(com.google.gson.internal.a_2.k(context, "floorDenyTone"))
            .append("\nprovisionActivity: ").append(com.google.gson.internal.a_2.k(context, "provisionActivity"));

        // Detected information
        String phoneNumber = app.networkMonitor.getPhoneNumber();
        // The phone number line is omitted when none is known, whereas buildEmailSubject prints
        // UNKNOWN instead.
        if (phoneNumber != null) {
            builder.append("\n\nDetectedPhoneNumber: ").append(phoneNumber);
        }

        Vector<String> emails = app.getEmailAddresses();
        // Only the first detected address is printed, and an empty vector leaves the line out;
        // getEmailAddresses must not return null here.
        String emailAddress = emails.size() > 0 ? emails.elementAt(0) : null;
        if (emailAddress != null) {
            builder.append("\n\nDetectedEmails: ").append(emailAddress);
        }

        DisplayMetrics displayMetrics = null;
        if (context.getResources() != null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        // Density prints -1 when the context has no resources.
        int dpi = displayMetrics != null ? displayMetrics.densityDpi : -1;

        // All values are static Build fields except SERIAL, which comes from the service's
        // getSerialNumber.
        builder.append("\n\nPlatform Build:\n")
            .append("MANUFACTURER: ").append(Build.MANUFACTURER)
            .append("\nMODEL: ").append(Build.MODEL)
            .append("\nBRAND: ").append(Build.BRAND)
            .append("\nDEVICE: ").append(Build.DEVICE)
            .append("\nHARDWARE: ").append(Build.HARDWARE)
            .append("\nFINGERPRINT: ").append(Build.FINGERPRINT)
            .append("\nID: ").append(Build.ID)
            .append("\nTAGS: ").append(Build.TAGS)
            .append("\nProduct: ").append(Build.PRODUCT)
            .append("\nBoard: ").append(Build.BOARD)
            .append("\nBOOTLOADER: ").append(Build.BOOTLOADER)
            .append("\nCPU_ABI: ").append(Build.CPU_ABI)
            .append("\nCPU_ABI2: ").append(Build.CPU_ABI2)
            .append("\nDISPLAY: ").append(Build.DISPLAY)
            .append("\nHOST: ").append(Build.HOST)
            .append("\nRADIO: ").append(Build.RADIO)
            .append("\nTIME: ").append(Build.TIME)
            .append("\nTYPE: ").append(Build.TYPE)
            .append("\nUSER: ").append(Build.USER)
            .append("\nRadio version: ").append(Build.getRadioVersion())
            .append("\ndensityDpi: ").append(dpi)
            .append("\nSERIAL: ").append(app.getSerialNumber());

        // Tunables instance of class
        builder.append("\n\nTunables: ").append(PlatformTunablesHelper.tunables().getClass());

        // SDK is the string field and API Level is the integer field, so both forms of the level
        // appear.
        builder.append("\n\nPlatform Android Version:\n")
               .append("Release: ").append(Build.VERSION.RELEASE)
               .append("\nCodename: ").append(Build.VERSION.CODENAME)
               .append("\nIncremental: ").append(Build.VERSION.INCREMENTAL)
               .append("\nSDK: ").append(Build.VERSION.SDK)
               .append("\nAPI Level: ").append(Build.VERSION.SDK_INT);

        // The core snapshot is rendered here; a null snapshot produces only the "No ... available"
        // text.
        builder.append(formatStatusSection(appName, "CoreMain", coreStateSnapshot));

        builder.append("IsLowerLayerUp: ").append(app.networkMonitor.checkConnectivity(false));

        // errorBits is printed as lowercase hex without padding, so 255 appears as 0xff.
        builder.append("ServerError: ").append(app.serverError)
            .append("ErrorBits: 0x").append(Integer.toHexString(app.errorBits))
            .append("DisplayFailureNotification: ").append(app.displayErrors);

        // Call Manager call stats
        if (app.callManager != null) {
            // Capacity 22 covers the four fixed keys plus the 18 end reasons indexed 0 through
            // 0x11. callEndedCounts must therefore have at least 18 entries.
            LinkedHashMap<String, String> callInfo = new LinkedHashMap<>(22);
            callInfo.put("Call Stats", null);
            callInfo.put("MO Calls", Integer.toString(app.callManager.rxCount));
            callInfo.put("MT Calls", Integer.toString(app.callManager.rxIndexCount));
            callInfo.put("Call End Reasons", null);
            for (int i = 0; i <= 0x11; i++) {
                // Keys come from CallEndReason.getName; two indexes with the same name would share
                // one line and only the later count would show.
                callInfo.put(CallEndReason.getName(i),
                        Integer.toString(app.callManager.callEndedCounts[i]));
            }
            builder.append(formatStatusSection(appName, "Call Stats", callInfo));
        }

        // A null address array drops the whole section, while an empty array prints only its
        // title.
        InetAddress[] localAddresses = ConnectivityReceiver.getLocalAddresses();
        if (localAddresses != null) {
            builder.append("\n\nESChat Network status information:");
            for (int i = 0; i < localAddresses.length; i++) {
                builder.append("\nLocalIP[").append(i).append("]: ")
                       .append(localAddresses[i].toString());
            }
        }

        // Current Channel info
        ChannelSelectorManager counter = app.deviceCounter;
        // The section needs both a selector and an available channel source; a null current entry
        // prints an empty group name.
        if (counter != null && counter.hasAvailableChannelSource()) {
            builder.append("\n\nChannel Selection:")
                .append("\ncurrentSelectedChannel: ").append(counter.getCurrentChannelNumber());
            GroupList.Entry currentGroup = counter.getCurrentEntry();
            builder.append("\ncurrentGroupName: ").append(
                    currentGroup != null ? currentGroup.name : "")
                .append("\nchannelCount: ").append(counter.getGroupChannelCount());
        }

        // The call count prints 0 for a null array; null entries inside a non-null array are
        // counted but skipped when listing.
        TaggedDispatcher recentsManager = app.recentsManager;
        if (recentsManager != null) {
            AbstractCallHistEntry[] entries = recentsManager.getRecentCalls();
            builder.append("\n\nRecent Calls:\nCall count: ")
                   .append((entries != null) ? entries.length : 0);
            if (entries != null && entries.length > 0) {
                for (AbstractCallHistEntry entry : entries) {
                    if (entry != null) {
                        builder.append("\nCall id=").append(entry.voiceRecorderUuid);
                        // timestamp is in seconds and Date takes milliseconds, so a value of 90
                        // becomes 90000 ms after multiplying by 1000.
                        builder.append(", date=").append(new Date(1000L * entry.timestamp));
                        builder.append(", dur= ").append(entry.duration).append(" sec");
                        builder.append(", type=").append(entry.getType());
                        builder.append(", end=").append(CallEndReason.getName(entry.endReason));
                        builder.append(", missed=").append(entry.missed);
                        builder.append(", mo=").append(entry.mobileOriginated);
                        // Originator name and id print null when the entry has no originator.
                        builder.append(", orig=")
                            .append((entry.originator != null) ? entry.originator.username : null)
                            .append("(")
                            .append((entry.originator != null) ? entry.originator.userId : null)
                            .append(")");
                        builder.append(", parts=");
                        List<CallHistEntry.Participant> participants = entry.participants;
                        if (participants != null) {
                            for (CallHistEntry.Participant part : participants) {
                                if (part != null) {
                                    // Every participant ends with a comma and a space, including
                                    // the last one in the list.
                                    builder.append(part.username)
                                       .append("(").append(part.userId).append("), ");
                                }
                            }
                        }
                        // Recordings are listed under each call only when a playback manager
                        // exists and returns a list. The printed count includes null elements,
                        // although those are not listed.
                        CallRecordingManager recordingSession = app.playbackManager;
                        if (recordingSession != null) {
                            List<RecordedTalkBurst> recordings =
                                recordingSession.getRecordedTalkBursts(entry);
                            if (recordings != null) {
                                builder.append("\nCall Recordings (count=")
                                       .append(recordings.size()).append("):");
                                for (RecordedTalkBurst talkBurst : recordings) {
                                    if (talkBurst != null) {
                                        builder.append("\n")
                                               .append(talkBurst.getFilename());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Include current ble button if available
        RxBleManager buttonConnection = app.bleButton;
        if (buttonConnection != null) {
            // pendingDevice is what is reported as the connected button, and N/A is printed when
            // it is null.
            RxBleDevice connectedDevice = buttonConnection.pendingDevice;
            final String savedBleButtonPreference = buttonConnection.getBleButton();
            builder.append("\n\nConnected BLE button: ");
            if (connectedDevice != null) {
                builder.append(connectedDevice.getName())
                       .append(" ")
                       .append(connectedDevice.getMacAddress())
                       .append(" ")
                       .append(connectedDevice.getConnectionState());
            } else {
                builder.append("N/A");
            }
            // isEmpty is called on the saved preference, so getBleButton must not return null; an
            // empty preference prints N/A.
            builder.append("\nPreferred address=")
                   .append(savedBleButtonPreference.isEmpty() ? "N/A" : savedBleButtonPreference)
                   .append("\nState=")
                   .append(buttonConnection.rxBleClient.getState().name())
                   .append("\nScan state=")
                   .append(buttonConnection.scanState.name())
                   .append("\nScan Permissions Recommended (Needed)=")
                   .append(Arrays.toString(buttonConnection.rxBleClient.getRecommendedScanRuntimePermissions()));
        }

        // Include message database counts if available
        if (app.messageManager != null) {

            builder.append("\n\n");
            TaggedDispatcher database = app.messageManager.database.helper;
            String databaseStatus;
            // Kind 19 selects the net.sqlcipher API and any other value selects the platform
            // SQLite API. primary is cast to the matching database class, so it must hold that
            // type for its kind. Both branches count rows in the same three tables; only the third
            // label differs.
            switch (database.kind) {
                case 19: {
                    long metadataCount = DatabaseUtils.queryNumEntries((SQLiteDatabase) database.primary, "metadata");
                    long messageCount = DatabaseUtils.queryNumEntries((SQLiteDatabase) database.primary, "messages");
                    long receiverCount = DatabaseUtils.queryNumEntries((SQLiteDatabase) database.primary, "mesgrxers");
                    databaseStatus = new StringBuilder("Message Database (Enc):\nMetadata Count: ")
                            .append(metadataCount).append("\nMessage Count: ").append(messageCount)
                            .append("\nReceivers Count: ").append(receiverCount).toString();
                    break;
                }
                default: {
                    long metadataCount = android.database.DatabaseUtils.queryNumEntries(
                            (android.database.sqlite.SQLiteDatabase) database.primary, "metadata");
                    long messageCount = android.database.DatabaseUtils.queryNumEntries(
                            (android.database.sqlite.SQLiteDatabase) database.primary, "messages");
                    long participantCount = android.database.DatabaseUtils.queryNumEntries(
                            (android.database.sqlite.SQLiteDatabase) database.primary, "mesgrxers");
                    databaseStatus = new StringBuilder("Message Database (Std):\nMetadata Count: ")
                            .append(metadataCount).append("\nMessage Count: ").append(messageCount)
                            .append("\nParticipants Count: ").append(participantCount).toString();
                    break;
                }
            }
            builder.append(databaseStatus);
       }

        // Include Android audio devices (current and device scanned info).
        AudioRouteManager audioDeviceManager = app.bluetoothHelper;
        // Current devices are listed through their own toString, and a null list prints only the
        // heading.
        StringBuilder audioInfo = new StringBuilder("Audio Devices (current)");
        ArrayList<AudioDevice> currentDevices = audioDeviceManager.devices;
        if (currentDevices != null) {
            for (AudioDevice device : currentDevices) {
                audioInfo.append("\n").append(device.toString());
            }
        }
        audioInfo.append("\n\nAudio Devices (device)");
        // Outputs and inputs are numbered separately from 0 by their position in getDevices. Each
        // appears as product name, type text and device id, such as Output0: Name(type:5).
        AudioDeviceInfo[] outputs =
                audioDeviceManager.audioState.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        int outputIndex = 0;
        for (AudioDeviceInfo device : outputs) {
            audioInfo.append("\nOutput").append(outputIndex).append(": ")
                     .append(device.getProductName())
                     .append("(").append(AudioDevice.typeStr(device.getType()))
                     .append(":").append(device.getId()).append(")");
            outputIndex++;
        }
        AudioDeviceInfo[] inputs =
                audioDeviceManager.audioState.audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        int inputIndex = 0;
        for (AudioDeviceInfo device : inputs) {
            audioInfo.append("\nInput").append(inputIndex).append(": ")
                     .append(device.getProductName())
                     .append("(").append(AudioDevice.typeStr(device.getType()))
                     .append(":").append(device.getId()).append(")");
            inputIndex++;
        }
        builder.append("\n\n").append(audioInfo.toString());

        // Include Android information if available
        builder.append("\n\nExtra Android Information:").append("\n");
        // Extra Android info is built in its own builder and appended as a whole once complete.
        StringBuilder androidSpecific = new StringBuilder();
        final ActivityManager activityManager =
            (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // isLowRamDevice needs only the activity manager, while the kill-report flag and exit
        // reasons need API 30 (R) or later.
        if (activityManager != null) {
            androidSpecific.append("isLowRamDevice: ").append(activityManager.isLowRamDevice())
                    .append("\n");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                androidSpecific.append("isLowMemoryKillReportSupported: ")
                        .append(ActivityManager.isLowMemoryKillReportSupported())
                        .append("\n");
                // Each exit record's toString is followed by its trace text when
                // getTraceInputStream returns a stream, and then by a blank line.
                List<ApplicationExitInfo> exitReasons =
                        SystemUiCompat.getProcessExitReasons(activityManager);
                if (exitReasons != null && exitReasons.size() > 0) {
                    androidSpecific.append("Historical Process Exit Reasons:\n");
                    for (ApplicationExitInfo info : exitReasons) {
                        androidSpecific.append(info.toString()).append("\n");
                        BufferedReader reader = null;
                        try {
                            InputStream in = info.getTraceInputStream();
                            if (in != null) {
                                reader = new BufferedReader(new InputStreamReader(in));

                                String line;
                                while ((line = reader.readLine()) != null) {
                                    androidSpecific.append(line).append("\n");
                                }
                            }
                        } catch (IOException e) {
                            // A read failure keeps the lines already appended and continues with
                            // the next record, so one bad trace does not end the section.
                            Debugger.w("ESCSM",
                                    "skip getHistoricalProcessExitReasons"
                                            + " getTraceInputStream e=" + e);
                        } finally {
                            // Closing the reader also closes the trace stream it wraps.
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                    Debugger.w("ESCSM",
                                            "getHistoricalProcessExitReasons close"
                                                    + " e=" + e);
                                }
                            }
                        }
                        androidSpecific.append("\n");
                    }
                }
            }
        }

        String formattedAndroid = androidSpecific.toString();
        builder.append(formattedAndroid);

        // Include Installer information if available
        builder.append(getInstallerInformation());

        // Returns the assembled report in one string; nothing is written to disk here.
        return builder.toString();
    }

    /**
     * Returns installer lines, each ending in a newline, or a single failure line when a
     * PackageManager call throws, since one try covers every branch. Below API 30 only the raw
     * installer package name is given. From API 30 the installer name is mapped to a display
     * label, and from API 33 the package source is also described.
     */
    public final String getInstallerInformation() {
        StringBuilder sb = new StringBuilder();

        PackageManager packageManager = context.getPackageManager();

        try {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                sb.append("InstallerPackageName: ")
                        .append(packageManager.getInstallerPackageName(context.getPackageName()))
                        .append("\n");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // getInstallingPackageName may return null, which keeps the Unknown label and
                // prints "Unknown (null)".
                String installer = packageManager.getInstallSourceInfo(
                        context.getPackageName()).getInstallingPackageName();
                // map to a more descriptive value for installer package name
                String friendlyName = "Unknown";
                if (installer != null) {
                    // Matching is exact on the package name. Any unlisted installer keeps Unknown
                    // but still has its package name printed in parentheses, for example "Unknown
                    // (x.y)".
                    switch (installer) {
                        case "com.android.vending":
                            friendlyName = "Google Android Play Store";
                            break;
                        case "com.amazon.venezia":
                            friendlyName = "Amazon App Store";
                            break;
                        case "com.android.chrome":
                            friendlyName = "Google Chrome";
                            break;
                        case "com.google.android.packageinstaller":
                            friendlyName = "Package Installer";
                            break;
                        case "com.whatsapp":
                            friendlyName = "Whatsapp";
                            break;
                        case "org.mozilla.firefox":
                            friendlyName = "Firefox";
                            break;
                        case "com.sec.android.app.samsungapps":
                            friendlyName = "Samsung";
                            break;
                        default:
                            break;
                    }
                }
                sb.append("InstallerPackageName: ").append(friendlyName)
                        .append(" (").append(installer).append(")").append("\n");

                // Initiating package name may be null
                sb.append("InitiatingPackageName: ")
                        .append(packageManager.getInstallSourceInfo(
                                context.getPackageName()).getInitiatingPackageName())
                        .append("\n");
                // Source codes outside the four handled cases, including the unspecified one, keep
                // the Unspecified label.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String packageSourceDesc = "Unspecified";
                    switch (packageManager.getInstallSourceInfo(context.getPackageName())
                            .getPackageSource()) {
                        case PackageInstaller.PACKAGE_SOURCE_LOCAL_FILE:
                            packageSourceDesc = "Local File";
                            break;
                        case PackageInstaller.PACKAGE_SOURCE_DOWNLOADED_FILE:
                            packageSourceDesc = "Downloaded";
                            break;
                        case PackageInstaller.PACKAGE_SOURCE_OTHER:
                            packageSourceDesc = "Other";
                            break;
                        case PackageInstaller.PACKAGE_SOURCE_STORE:
                            packageSourceDesc = "Store";
                            break;
                    }
                    sb.append("PackageSource: ").append(packageSourceDesc).append("\n");
                }
            }

        } catch (Exception e) {
            // Exceptions such as NameNotFoundException become a report line, so the report is
            // still produced without installer details.
            sb.append("InstallerInformation failure: ").append(e).append("\n");
            Debugger.w("ESCSM",
                          "Fail getInstallerInformation e=" + e);
        }

        return sb.toString();
    }

    /**
     * Starts a new thread named EmailSupport running EmailSupportTask with these arguments and
     * returns at once. Each call starts another thread, and nothing here waits for or tracks it.
     */
    public final void sendEmailSupport(String emailPrefix, String emailSubject, ArrayList emailRecipients) {
        Thread sendMail = new Thread(
                new EmailSupportTask(this, emailPrefix, emailSubject, emailRecipients),
                "EmailSupport");
        sendMail.start();
    }

    /**
     * Builds the header block of a support message. A subject line names user and server, followed
     * by customer, department, product, brand, OS, hardware, versions, Yes/No service states and
     * location providers. It ends with "Message: " and no text after it.
     */
    public final String buildEmailSubject() {
        PttService app = this.app;
        Configuration config = app.getConfiguration();
        String serverName = getEnterpriseServerName();

        // Include username or phone number and server in the email prefix.
        if (serverName == null) {
            // A null server name prints as UNKNOWN, so user u with no server gives u@UNKNOWN.
            serverName = "UNKNOWN";
        }

        String phoneNumber = app.networkMonitor.getPhoneNumber();
        if (phoneNumber == null) {
            phoneNumber = "UNKNOWN";
        }

        StringBuilder prefixBuilder = new StringBuilder();
        // Without resources the subject falls back to a fixed label. That label is joined directly
        // to user@server, or to an Unconfigured phone-number note when there is no configuration.
        String subject = app.resources != null ?
                app.resources.getDebugSubject() : "Unknown Android Debug:";

        prefixBuilder.append(subject)
                .append((config != null) ? config.username + "@" + serverName  : "Unconfigured: Phone Number: " + phoneNumber);

        ServiceStates state = app.settingsManager.serviceStates;

        StringBuilder subjectBuilder = new StringBuilder();
        // Each state flag prints Yes only for the value 1 and No for any other value, so dnd 2
        // prints No; all print null when serviceStates is null. Customer and Department lines are
        // left out without a configuration.
        subjectBuilder.append("Subject: ").append(prefixBuilder.toString())
                .append((config != null) ? "\nCustomer: " + config.customer : "")
                .append((config != null) ? "\nDepartment: " + config.department : "")
                .append("\nproductName: ").append(app.resources != null ? app.resources.getApplicationName() : "Unknown")
                .append("\nbrandName: ").append(app.resources != null ? app.resources.getBrandName() : "Unknown")
                .append("\nOSVersion: ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")")
                .append("\nHardware: ").append("").append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
                .append("\nClient Version: ").append(app.getVersionName(true))
                .append("\nSDK Version: 3.4.0.2209\nCore Version: 3.4.0.2209")
                .append("\nServiceStates: DnD:").append((state != null) ? ((state.dnd == 1) ? "Yes" : "No") : "null")
                .append(", Silent:").append((state != null) ? ((state.silent == 1) ? "Yes" : "No") : "null")
                .append(", Location:").append((state != null) ? ((state.location == 1) ? "Yes" : "No") : "null")
                .append(", DutyMode:").append((state != null) ? ((state.dutyMode == 1) ? "Yes" : "No") : "null")
                .append("\nLocation Providers Allowed: ").append(
                    android.provider.Settings.Secure.getString(
                        app.eventBridge.service.context.getContentResolver(),
                        android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED))
                .append("\nLocation Providers All: ").append(
                        app.eventBridge.locationProviders())
                .append("\nMessage: ");

        return subjectBuilder.toString();
    }

    /**
     * Returns the enterprise server name which is derived from either the Config's serverName or from its serverUrl
     */
    public final String getEnterpriseServerName() {
        String serverName = null;
        Configuration config = app.getConfiguration();

        if (config != null) {
            serverName = config.serverName;
            String url = config.serverUrl;
            if (url != null) {
                int slashIndex = url.indexOf('/', 8);
                if (slashIndex > 0) {
                    int slashIndex2 = url.indexOf('/', slashIndex + 1);
                    if (slashIndex2 > 0) {
                        serverName = url.substring(slashIndex + 1, slashIndex2);
                    }
                }
            }
        }
        return serverName;
    }
}
