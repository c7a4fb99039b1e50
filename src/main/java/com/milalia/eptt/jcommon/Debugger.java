/*
 * Writes log lines to rotating files in one directory through a single instance kept in the
 * inherited static out field, which create builds and destroy tears down. The static e, w, i, s, v
 * and sv helpers pass a level to debug2. The overridden output hands each line to the Observer,
 * adds a timestamp and queues it in pendingBuffers. flush writes that queue to the current debug-N
 * file once it holds bufferFlushSize entries. Files are numbered modulo maxDebugFiles and replaced
 * when a day old or longer than maxFileLength, and event lines go to a separate EventLogger.
 */
package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.platform.DebugLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Debugger with timestamps, file logging,
 * exception logging, and log flushing by level.
 *
 * Debug lines are buffered and written to rotating files debug-0 .. debug-(maxDebugFiles - 1).
 * Event lines are handed to a separate event writer.
 */
public class Debugger extends DebugLogger {

  /**
   * Receives each log line by level as it is output.
   */
  public interface Observer {
    /**
     * output calls these with the capped line before the timestamp is added: levels 1, 4 and 16 go
     * to e, 8 and 64 to i, 32 and 96 to s, and 2 to w.
     */
    void e(String s);
    void w(String s);
    void s(String s);
    void i(String s);
    void exception(String s, Throwable t);
    void event(String s);
  }

  private static final int BUFFER_CAPACITY = 256;
  private static final String DEBUG_FILE_PREFIX = "debug-";
  private static final long DEFAULT_MAX_FILE_LENGTH = 1000000L;
  private static final int DEFAULT_FLUSH_SIZE = 20;
  private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
  private static final String TIME_FORMAT_PATTERN = "MM-dd HH:mm:ss.SSS z";
  /**
   * Static, so lines still queued when create replaces the instance are written by the next
   * instance's flush.
   */
  private static final List<StringBuffer> pendingBuffers = new LinkedList<StringBuffer>();

  public static final int DEFAULT_maxDebugFiles = 10;
  /**
   * With the default of 20, the 20th queued line writes all 20 lines at once.
   */
  private static int bufferFlushSize = DEFAULT_FLUSH_SIZE;
  private static final SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT_PATTERN, Locale.US);

  private PrintStream outputStream = null;  // stream for writing to file
  private File currentFile = null;
  private long fileOpenedAt = 0;
  private int fileIndex = 0;  // next file to write to when rollover occurs.
  private final Observer observer;
  private final String debugDirectory;
  private final int maxDebugFiles;
  private final long maxFileLength;
  private final EventLogger eventWriter;

  private Debugger(String directory, Observer observer, int maxFiles, long maxLength) {
    this.observer = observer;
    debugDirectory = directory;
    maxDebugFiles = maxFiles;
    maxFileLength = maxLength;

    eventWriter = new EventLogger(directory);

    if (directory == null) {
      w("", "Fail directory null");
      // Returns without opening a file, so outputStream stays null and the first flush calls
      // openNewFile.
      return;
    } else {
      File dirObj = new File(directory);

      // create if need be
      dirObj.mkdirs();

      if (!dirObj.exists()) {
        observer.w("Fail invalid directory");
      }
    }

    openNewFile(resumeLastFile());
  }

  private synchronized void openNewFile(boolean append) {
    observer.i(getTime() + ": openNewFile: " + fileIndex + ", append: " + append + ", 0x" +
        Integer.toHexString(getFilter()).toUpperCase(Locale.getDefault()));

    currentFile = getDebugFile(fileIndex);

    try {
      if (outputStream != null) {
        outputStream.close();  //  if previous file
        outputStream = null;
      }

      // A false append truncates whatever an earlier cycle left under this index, so rotation
      // reuses the same file names.
      outputStream = new PrintStream(new FileOutputStream(currentFile, append));
      fileOpenedAt = System.currentTimeMillis();

      // next time we create a file, use this file index
      fileIndex = (fileIndex + 1) % maxDebugFiles;
    } catch (FileNotFoundException e) {
      // outputStream stays null and fileIndex is not advanced, so the next flush retries the same
      // index and drops the queue if that also fails.
      observer.e("FAILURE OPENING NEW FILE: " + currentFile);
    }
  }

  private synchronized void closeStream() {
    if (outputStream != null) {
      outputStream.close();
      outputStream = null;
    }
  }

  /**
   * Picks the most recently modified debug file. Missing files report lastModified 0 and ties keep
   * the lowest index, so an empty directory starts at debug-0. Example with 10 files where debug-3
   * is newest: if it is no longer than maxFileLength, this returns true, openNewFile appends to
   * debug-3 and fileIndex moves to 4. If it is longer, fileIndex becomes 4 and the false result
   * makes openNewFile truncate debug-4.
   */
  private boolean resumeLastFile() {
    long maxTime = Long.MIN_VALUE;
    long maxfileLength = 0;
    int maxFileIndex = -1;
    boolean fileOverflow = false;

    for (int i = 0; i < maxDebugFiles; i++) {
      File f = getDebugFile(i);

      if (f != null) {
        long time = f.lastModified();

        if (time > maxTime) {
          maxTime = time;
          maxfileLength = f.length();
          maxFileIndex = i;
        }
      }
    }

    if (maxFileIndex != -1) {
      fileIndex = maxFileIndex;
    }

    if (maxfileLength > maxFileLength) {
      fileOverflow = true;
    }

    if (fileOverflow) {
      // increment to next file
      fileIndex = (fileIndex + 1) % maxDebugFiles;
    }

    // open new if file overflow... otherwise append
    return !fileOverflow;
  }

  public static void create(String directory, Observer observer) {
    create(directory, observer, DEFAULT_maxDebugFiles, DEFAULT_MAX_FILE_LENGTH);
  }

  /**
   * Lines still queued are not written here; they stay in the static queue.
   */
  public static void destroy() {
    if (out != null) {
      ((Debugger) out).eventWriter.close();
      ((Debugger) out).closeStream();
    }
    out = null;
  }

  public static void e(String tag, String s) {
    debug2(1, tag, " ", s);
  }

  public static Debugger getInstance() {
    return (Debugger) out;
  }

  public static String getTime() {
    return timeFormat.format(Calendar.getInstance().getTime());
  }

  public static void i(String tag, String s) {
    debug2(8, tag, " ", s);
  }

  public static void s(String tag, String s) {
    debug2(32, tag, " ", s);
  }

  /**
   * A value of 1 or less flushes on every queued line.
   */
  public static void setBufferFlushSize(int size) {
    bufferFlushSize = size;
  }

  public static void sv(String tag, String s) {
    debug2(96, tag, " ", s);
  }

  public static void v(String tag, String s) {
    debug2(64, tag, " ", s);
  }

  public static void w(String tag, String s) {
    debug2(2, tag, " ", s);
  }

  @Override
  public synchronized StringBuffer allocateStringBuffer() {
    // always allocate, its the only way to ensure uniqueness in the pending list.
    return new StringBuffer(BUFFER_CAPACITY);
  }

  @Override
  public void eventOutput(StringBuffer sb) {
    eventWriter.logEvent(sb);
  }

  @Override
  public void exception(int DebugLevel, StringBuffer sb, Throwable e) {
    synchronized (this) {
      // The observer gets the message text only, and the stack trace is queued as a separate entry
      // right after sb.
      observer.exception(sb != null ? sb.toString() : null, e);
      pendingBuffers.add(sb);

      if (e != null) {
        synchronized (this) {
          StringWriter sw = new StringWriter();
          PrintWriter pw = new PrintWriter(sw);
          e.printStackTrace(pw);

          pw.flush();
          pw.close();

          pendingBuffers.add(sw.getBuffer());
        }
      }

      if (pendingBuffers.size() >= bufferFlushSize) {
        flush();
      }
    }
  }

  public void flush(boolean flushEventWriter) {
    if (flushEventWriter) {
      eventWriter.flush();
    }

    flush();
  }

  public String getDebugDirectory() {
    return debugDirectory;
  }

  public File getDebugFile(int i) {
    return new File(getDebugFileName(i));
  }

  public String getDebugFileName(int i) {
    return debugDirectory + "/" + DEBUG_FILE_PREFIX + i;
  }

  public File getEventFile(int i) {
    return new File(eventWriter.filePathFor(i));
  }

  public String getEventFileName(int i) {
    return eventWriter.filePathFor(i);
  }

  public File getFile(String name) {
    return new File(debugDirectory + "/" + name);
  }

  public int getMaxDebugFiles() {
    return maxDebugFiles;
  }

  public int getMaxEventFiles() {
    return 2;
  }

  @Override
  public synchronized void output(int DebugLevel, StringBuffer buffer) {
    // The cap keeps the level prefix plus 1024 characters; if getLevelName returns a 4-character
    // name, the prefix is 6 and longer lines are cut to 1030 characters before the observer sees
    // them.
    int prefixLength = getLevelName(DebugLevel).length() + 2;

    // cap the line length past the level prefix
    if (buffer.length() > prefixLength + 1024) {
      buffer.setLength(prefixLength + 1024);
    }

    // Levels not listed skip the observer but are still queued for the file.
    switch (DebugLevel) {
      case 1:
      case 4:
      case 16:
        observer.e(buffer.toString());
        break;
      case 8:
        observer.i(buffer.toString());
        break;
      case 32:
      case 96:
        observer.s(buffer.toString());
        break;
      case 64:
        observer.i(buffer.toString());
        break;
      case 2:
        observer.w(buffer.toString());
        break;
    }

    String now = getTime();

    try {
      // Only the file copy carries the timestamp, because the observer has already received the
      // line.
      buffer.insert(0, now + ": ");
    } catch (StringIndexOutOfBoundsException sioobe) {
      // ignored
    }

    pendingBuffers.add(buffer);

    if (pendingBuffers.size() >= bufferFlushSize) {
      flush();
    }
  }

  /**
   * The old instance's writers are closed before the new constructor opens files in the same
   * directory.
   */
  public static void create(String directory, Observer observer, int maxFiles, long maxLength) {
    Debugger inst = getInstance();

    if (inst != null) {
      inst.eventWriter.close();
      inst.closeStream();
    }

    out = new Debugger(directory, observer, maxFiles, maxLength);
    setFilter(255);
  }

  public static void e(String tag, String s, Exception e) {
    debug4(1, tag, " ", s, " ", e);
    e.printStackTrace();
  }

  public static void w(String tag, String s, Exception e) {
    debug4(2, tag, " ", s, " ", e);
  }

  /**
   * A missing stream, a file older than ONE_DAY_MILLIS or one longer than maxFileLength leads to
   * openNewFile(false), which truncates the next index.
   */
  public synchronized void flush() {
    // create new log file at start of new day or when size exceeds
    if (outputStream == null || currentFile == null ||
        System.currentTimeMillis() - fileOpenedAt > ONE_DAY_MILLIS ||
        currentFile.length() > maxFileLength) {
      openNewFile(false);
    }

    if (outputStream != null) {
      int size = pendingBuffers.size();

      for (int i = 0; i < size; i++) {
        try {
          // A failure on one line is swallowed so the rest of the queue is still written.
          outputStream.append(pendingBuffers.get(i).toString());
          outputStream.append("\n");
        } catch (Exception ex) {
          // ignored
        }
      }

      outputStream.flush();
    } else {
      observer.e("DEBUGGER: FLUSH FAILURE. CLEARING BUFFERS");
    }

    // The queue is cleared even when no stream could be opened, so those lines are lost.
    pendingBuffers.clear();
  }

  public static void logEvent(String s) {
    Debugger inst = getInstance();
    inst.observer.event(s);
  }
}
