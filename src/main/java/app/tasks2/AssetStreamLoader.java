/*
 * Opens app assets as file streams, picks a byte array by the device's SDK level when built, and
 * passes result codes to a BleSubscriptionHandler through a supplied executor. enqueue wraps each
 * code and payload in a kind 0 DispatchTask, so the listener's onResult runs on the executor's
 * thread rather than the caller's. openStream reports compressed assets to the same listener.
 */
package app.tasks2;

import android.content.res.AssetManager;
import android.os.Build;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetStreamLoader {

    public byte[] keyBytes;

    public AssetEntry[] entries;

    public final String name;

    public final File file;

    public boolean inProgress = false;

    public final byte[] key;

    public final Executor executor;
    public final BleSubscriptionHandler listener;

    /**
     * openFd can only hand out a descriptor for an asset stored uncompressed. On
     * FileNotFoundException the method returns null either way, but if the message mentions
     * "compressed" it first calls onAssetCompressed so the listener learns why.
     */
    public final FileInputStream openStream(AssetManager assets, String filename) throws IOException {
        FileInputStream iStream = null;
        try {
            iStream = assets.openFd(filename).createInputStream();
        } catch (FileNotFoundException e) {
            String message;
            if ((message = e.getMessage()) == null || !message.contains("compressed")) {
                return null;
            }

            listener.onAssetCompressed();
        }
        return iStream;
    }

    public AssetStreamLoader(AssetManager manager, Executor executor, BleSubscriptionHandler listener, String assetPath, File output) {
        this.executor = executor;
        this.listener = listener;
        this.name = assetPath;
        this.file = output;
        // Pick the byte sequence matching the running SDK level; other levels get none
        int sdk = Build.VERSION.SDK_INT;
        byte[] version;
        if (sdk <= 33) {
            switch (sdk) {
                case 24:
                case 25:
                    version = com.bumptech.glide.c_2.k;
                    break;
                case 26:
                    version = com.bumptech.glide.c_2.j;
                    break;
                case 27:
                    version = com.bumptech.glide.c_2.i;
                    break;
                case 28:
                case 29:
                case 30:
                    version = com.bumptech.glide.c_2.h;
                    break;
                case 31:
                case 32:
                case 33:
                    version = com.bumptech.glide.c_2.g;
                    break;
                default:
                    version = null;
                    break;
            }
        } else {
            version = null;
        }
        // key stays null below SDK 24 and above 33, so any code that reads key must allow for
        // null.
        this.key = version;
    }

    /**
     * Kind 0 makes DispatchTask.run call listener.onResult(code, payload) once the executor runs
     * it.
     */
    public final void enqueue(int code, Serializable payload) {
        Runnable task = new DispatchTask(this, code, payload, 0);
        executor.execute(task);
    }
}
