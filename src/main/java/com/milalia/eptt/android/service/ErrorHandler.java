package com.milalia.eptt.android.service;

import com.milalia.eptt.jcommon.Debugger;
import com.polidea.rxandroidble2.exceptions.BleException;

import functional.ErrorConsumer;
import io.reactivex.exceptions.UndeliverableException;

/**
 * The handler of errors that reach no subscriber, which RxBleManager sets when it creates the BLE
 * client: a BLE error that comes after its subscriber is gone (delivered wrapped in an
 * UndeliverableException) is logged and dropped; any other error is thrown on, so that
 * AppHelperBase.reportError passes it to the thread's uncaught exception handler.
 */
public final class ErrorHandler implements ErrorConsumer {
    @Override
    public void accept(Throwable error) throws Exception {
        if (error instanceof UndeliverableException && error.getCause() instanceof BleException) {
            Debugger.w("BLERX", "undeliverable BLE error " + error.getCause());
            return;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        throw error instanceof Exception ? (Exception) error : new Exception(error);
    }
}
