package android.support.v4.media;

import android.content.Context;

import app.keystore.KeyStoreHelper;
import app.menu2.CallEventHub;
import app.sod.EventTask;
import eptt.listcache.DbObserver;
import eptt.listcache.ListCache;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

/**
 * The list cache's file load task: reads one list file of the list database (CallEventHub kind 8),
 * decrypts it with the db key on its own thread, frees the database's load slot and hands the
 * bytes to the list cache's current state on the cache's task thread (EventTask kind 5); a
 * missing or unreadable file is reported to the database's observer.
 */
public final class f_2 implements Runnable {
    public final CallEventHub slot;
    public final CallEventHub db;
    public final String name;
    public final int priority;

    public f_2(CallEventHub slot, CallEventHub db, String name, int priority) {
        this.slot = slot;
        this.db = db;
        this.name = name;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Thread.currentThread().setPriority(priority);
        DbObserver observer = (DbObserver) db.owner;
        byte[] data = null;
        String error = null;
        try (FileInputStream in = ((Context) db.context).openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            data = KeyStoreHelper.decryptData(out.toByteArray());
            if (data == null) {
                error = "decrypt failed: " + name;
            }
        } catch (Exception e) {
            error = "load failed: " + name + ": " + e;
        }
        slot.loadTask = null;
        if (data == null) {
            observer.reportError(1, error);
            return;
        }
        ListCache listCache = observer.controller;
        listCache.clock.post(new EventTask(listCache, 5, data));
    }

    @Override
    public final String toString() {
        return "load " + name;
    }
}
