package com.milalia.eptt.android.service;

import android.content.Context;
import android.os.AsyncTask;

import app.keystore.KeyStoreHelper;
import callback.ResultCallback;

/**
 * Builds the key store (KeyStoreHelper.init, which creates the main key and the secret prefs) off
 * the main thread, then hands the result callback on, on the main thread.
 */
public final class KeyStoreTask extends AsyncTask<String, Void, Void> {
    private final Context context;
    private final ResultCallback callback;

    public KeyStoreTask(Context context, ResultCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(String... args) {
        KeyStoreHelper.init(context);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.run();
    }
}
