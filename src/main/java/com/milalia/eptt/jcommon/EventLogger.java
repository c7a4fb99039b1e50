package com.milalia.eptt.jcommon;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Buffered event logging to a pair of rotating files.
 */
public final class EventLogger {
    /** 24 hours in milliseconds */
    private static final long MAX_LOG_FILE_LIFETIME = 1000 * 60 * 60 * 24;

    /** Accumulation buffer for pending events, to be flushed to disk. */
    private static final LinkedList pendingEvents = new LinkedList();

    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US);

    private PrintStream stream = null;

    private File currentFile = null;

    private long fileOpenedAt = 0;

    private int fileIndex = 0;

    private final static int MAX_LOG_FILE_BYTES = 1000 * 1000;
    private final static int LOG_FILE_COUNT = 2;

    private final String directory;

    /**
     * Initializes an EventLogger instance.
     * @param directory directory where log files will be written
     * If there is a failure in initialization, no exception will be thrown.
     */
    public EventLogger(final String directory) {
        // Assigned before the null check so the final field is always set; with a null directory
        // no file is opened here.
        this.directory = directory;

        if (directory == null) {
            Debugger.w("EventLogger", "Fail directory null");
            return;
        }

        // Create directory if not already there.
        final File dirs = new File(directory);
        // mkdirs returns false when the directory already exists, so the outcome is judged by
        // exists() instead.
        dirs.mkdirs();
        if (!dirs.exists()) {
            // It failed. We still use the directory in case we can write to it later.
            Debugger.w("EventLogger", "Fail invalid directory");
        }

        openFile(shouldAppendToExisting());
    }

    /**
     * Discover if existing file should be appended to, or if new file should be created.
     * If successful this method updates fileIndex value.
     * @return true if we should continue writing to the current file, or false if we needed to
     *   create a new base file.
     */
    private boolean shouldAppendToExisting() {
        // Missing files report a lastModified of 0, so with no files on disk index 0 wins and is
        // appended to; ties keep the lower index.
        long modifiedTimeHigh = Long.MIN_VALUE;
        long fileSizeAtHigh = 0;
        boolean shouldCreateNew = false;

        int newIndex = -1;
        for (int i = 0; i < LOG_FILE_COUNT; i++) {
            String fileName = filePathFor(i);
            File file = new File(fileName);
            final long modifiedTime = file.lastModified();
            if (modifiedTime > modifiedTimeHigh) {
                modifiedTimeHigh = modifiedTime;
                fileSizeAtHigh = file.length();
                newIndex = i;
            }
        }

        if (newIndex != -1) {
            fileIndex = newIndex;
        }

        // Example: event-1 is newest at 1,200,000 bytes, so fileIndex moves to 0 and event-0 is
        // opened truncated.
        if (fileSizeAtHigh > MAX_LOG_FILE_BYTES) {
            shouldCreateNew = true;
        }

        if (shouldCreateNew) {
            fileIndex = (fileIndex + 1) % LOG_FILE_COUNT;
        }

        return !shouldCreateNew;
    }

    /**
     * Each EventLogger gets a set of LOG_FILE_COUNT file names.
     * @param index index of the log file
     * @return path of the log file with the given index
     */
    public final String filePathFor(int index) {
        return directory + "/" + "event-" + index;
    }

    public synchronized final void flush() {
        // Reopens when nothing is open, or the file is over 24 hours old or over 1,000,000 bytes.
        // openFile has already advanced fileIndex, so this truncates the other file of the pair.
        if (stream == null || currentFile == null
                || System.currentTimeMillis() - fileOpenedAt > MAX_LOG_FILE_LIFETIME
                || currentFile.length() > MAX_LOG_FILE_BYTES) {
            openFile(false);
        }

        synchronized (pendingEvents) {
            if (stream != null) {
                // Write all pending messages to disk.
                for (int i = 0, size = pendingEvents.size(); i < size; ++i) {
                    try {
                        stream.append(pendingEvents.get(i).toString());
                        stream.append("\n");
                    } catch (Exception ex) {
                        System.out.println("Flush exception" + ex);
                    }
                }
                stream.flush();
            } else {
                Debugger.e("EventLogger", "FLUSH FAILURE. CLEARING BUFFERS.");
            }

            // Events are dropped even when nothing was written, so the buffer cannot grow without
            // bound.
            pendingEvents.clear();
        }
    }

    private synchronized void openFile(boolean append) {
        Debugger.i("EventLogger", "openNewFile: " + fileIndex + ", append: " + append);

        // fileIndex advances only after the stream opens; it then names the file the next rotation
        // overwrites.
        final int index = fileIndex;
        currentFile = new File(filePathFor(index));

        try {
            if (stream != null) {
                stream.close();
                stream = null;
            }
            stream = new PrintStream(new FileOutputStream(currentFile, append));
            fileOpenedAt = System.currentTimeMillis();
            fileIndex = (fileIndex + 1) % LOG_FILE_COUNT;
        } catch (FileNotFoundException ex) {
            Debugger.e("EventLogger", "FAILURE OPENING NEW FILE: " + currentFile);
        }
    }

    public final synchronized void close() {
        if (stream != null) {
            stream.close();
            stream = null;
        }
    }

    /**
     * logEvent form used by calling methods that _already_ have existing stringbuffer.
     */
    public final void logEvent(final StringBuffer sb) {
        synchronized (pendingEvents) {
            try {
                sb.insert(0, timestampFormat.format(Calendar.getInstance().getTime()) + "  ");
            } catch (java.lang.StringIndexOutOfBoundsException oob) {
                // The event is still logged, without the timestamp.
                Debugger.w("EventLogger", "Failed to insert time into message: 256: "
                        + sb.length() + ": " + sb);
            }
        }

        Debugger.logEvent(sb.toString());
        // The caller's StringBuffer itself is queued and read only at flush, so later changes to
        // it reach the file.
        final boolean shouldFlush;
        synchronized (pendingEvents) {
            pendingEvents.add(sb);
            // pendingEvents is static, so events from every EventLogger count here and are written by
            // whichever instance flushes.
            shouldFlush = pendingEvents.size() >= 10;
        }
        if (shouldFlush) {
            flush();
        }
    }
}
