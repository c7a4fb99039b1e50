package ble;

import com.milalia.eptt.jcommon.Debugger;
import com.polidea.rxandroidble2.exceptions.BleException;

import functional.ErrorConsumer;
import io.reactivex.exceptions.UndeliverableException;

/**
 * The process-wide handler of Rx errors that reach no subscriber, which RxBleManager sets: a BLE
 * error that arrives after its stream has ended (an UndeliverableException over a BleException) was
 * already delivered once, so it is only logged; any other error goes to the thread's uncaught
 * exception handler.
 */
public final class ErrorHandler implements ErrorConsumer {
    @Override
    public final void accept(Throwable error) {
        Throwable cause = error instanceof UndeliverableException ? error.getCause() : error;
        if (cause instanceof BleException) {
            Debugger.w("ESCBLE", "Suppressed undeliverable BLE error: " + error);
            return;
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
