/*
 * Reads a running process's standard output line by line into output, writes the collected text to
 * path through SupportReporter.writeLogToFile, then waits for the process to exit. A failure is
 * reported together with errorMessage, and the process is destroyed in every case.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.jcommon.Debugger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

// runnable used to collect the returning output from one commandline execution
// also writing (all) the log to (another) file for extraction
    public final class LogcatWriter implements Runnable {
        public final SupportReporter owner;
        public final String path;
        public final Process process;
        /**
         * Lines are appended, not replaced, so any text the caller already put here is written to
         * the file as well.
         */
        public final StringBuilder output;
        public final String errorMessage;

        public LogcatWriter(final SupportReporter o, final String p, final Process proc
                , final StringBuilder out, final String err) {
            owner = o;
            path = p;
            process = proc;
            output = out;
            errorMessage = err;
        }

        @Override
        public void run() {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {

                Debugger.s("ESCSM", "storeLogcatFile: waitFor path=" + path);
                String line;
                // Reading to the end of the stream before waitFor keeps the process from blocking
                // on a full output pipe.
                while ((line = reader.readLine()) != null) {
                    output.append(line).append("\n");
                }
                SupportReporter.writeLogToFile(output, path);
                process.waitFor();
                Debugger.s("ESCSM", "storeLogcatFile: done path=" + path + " exitValue=" + process.exitValue());
            } catch (IOException | InterruptedException e) {
                Debugger.w("ESCSM", "Fail storeLogcatFile: " + errorMessage + ": " + e);
                e.printStackTrace();
            } finally {
                // Runs even after a normal exit, so the process is released whether reading,
                // writing or waiting failed.
                process.destroy();
            }
        }
    }
