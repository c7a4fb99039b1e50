package storage;

import android.content.Context;

import app.keystore.KeyStoreHelper;
import app.menu2.CallEventHub;
import eptt.listcache.DbObserver;
import eptt.listcache.ListCache;
import task.Task;

import java.io.FileOutputStream;

/**
 * The list cache's file store task: encrypts one list file with the db key and writes it to the
 * list database (CallEventHub kind 8) on its own thread, frees the database's store slot and
 * tells the list cache's current state on the cache's task thread (onFileStored, or onDbError
 * through the database's observer).
 */
public final class FileStoreTask implements Runnable {
    public final CallEventHub slot;
    public final CallEventHub db;
    public final String fileName;
    public final byte[] data;
    public final int priority;

    public FileStoreTask(CallEventHub slot, CallEventHub db, String fileName, byte[] data, int priority) {
        this.slot = slot;
        this.db = db;
        this.fileName = fileName;
        this.data = data;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Thread.currentThread().setPriority(priority);
        DbObserver observer = (DbObserver) db.owner;
        String error = null;
        byte[] encrypted = KeyStoreHelper.encryptData(data);
        if (encrypted == null) {
            error = "encrypt failed: " + fileName;
        } else {
            try (FileOutputStream out = ((Context) db.context).openFileOutput(fileName, Context.MODE_PRIVATE)) {
                out.write(encrypted);
            } catch (Exception e) {
                error = "store failed: " + fileName + ": " + e;
            }
        }
        slot.storeTask = null;
        if (error != null) {
            observer.reportError(1, error);
            return;
        }
        final ListCache listCache = observer.controller;
        listCache.clock.post(new Task() {
            @Override
            public void run() {
                listCache.currentState.onFileStored();
            }
        });
    }

    @Override
    public final String toString() {
        return "store " + fileName;
    }
}
