/*
 * Receives list-management callbacks from the core and fans them out. Error codes set or clear the
 * owner's server-error flag, then every registered ListEventTarget gets a task posted to a handler
 * on the owner's looper. Each callback copies the listener set under its lock before posting, so
 * changes made during dispatch do not affect it.
 */
package com.milalia.eptt.android.service;

import android.os.Handler;

import app.tasks2.DispatchTask;
import listmanagement.ListManagementListener;
import app.snackbar.Dispatcher;
import tasks.SwitchedRunnable;

import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.jcommon.Debugger;

public final class ListManagementCallbacks implements ListManagementListener {
    public final Dispatcher listeners;
    public final Handler handler;
    public final PttService owner;

    public ListManagementCallbacks(PttService owner) {
        super();
        this.listeners = new Dispatcher(21, 0);
        this.owner = owner;
        this.handler = new Handler(owner.looper);
    }

    @Override
    public final void onListManagementError(int code, String message) {
        ListEventTarget[] targets;
        // Codes 17 and 33 clear the server-error flag; any other code sets it. The error is
        // forwarded to listeners in every case.
        if(code != 17 && code != 33) {
            this.owner.setServerError(true);
        }
        else {
            this.owner.setServerError(false);
        }

        synchronized(this.listeners) {
            targets = (ListEventTarget[])this.listeners.getItems().toArray(new ListEventTarget[0]);
        }

        for(ListEventTarget target : targets) {
            this.handler.post(new DispatchTask(target, code, message, 5));
        }
    }

    @Override
    public final void onListManagementResult(int result) {
        Debugger.i("LMO", "listManagementResult");
        ListEventTarget[] targets;
        synchronized(this.listeners) {
            targets = (ListEventTarget[])this.listeners.getItems().toArray(new ListEventTarget[0]);
        }

        for(ListEventTarget target : targets) {
            // Posts the same result to each target, wrapped with tag 7.
            this.handler.post(new SwitchedRunnable(result, 7, target));
        }
    }

    @Override
    public final void onSearchResults(int result, int responseType, ListManagementResponse.LmEntry[] searchEntries) {
        Debugger.i("LMO", "searchResults");
        ListEventTarget[] targets;
        synchronized(this.listeners) {
            targets = (ListEventTarget[])this.listeners.getItems().toArray(new ListEventTarget[0]);
        }

        for(ListEventTarget target : targets) {
            // The same entries array is passed to every target.
            this.handler.post(new ListenerPayloadTask(target, result, responseType, searchEntries, 1));
        }
    }
}
