/*
 * Runs KeyStoreHelper.init on an AsyncTask background thread, then calls the callback's
 * onSelectionChanged; doInBackground ignores its arguments and returns null.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.os.AsyncTask;

import app.keystore.KeyStoreHelper;

public final class ContextCleanupTask extends AsyncTask<String, Integer, String> {
        public final Context context;
        public final SelectorCallbacks callback;
        public ContextCleanupTask(final Context ctx, final SelectorCallbacks cb) {
            super();
            context = ctx;
            callback = cb;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(final String... strings) {
            KeyStoreHelper.init(context);
            return null;
        }

        @Override
        public void onPostExecute(final String s) {
            // Runs only after doInBackground returns, so the callback sees an initialised
            // keystore.
            callback.onSelectionChanged();
        }
    }
