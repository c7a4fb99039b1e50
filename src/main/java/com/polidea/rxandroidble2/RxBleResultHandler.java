/*
 * Serves both as a filter and as a consumer for the client. test passes only enabled adapter
 * states, whatever the kind. accept hands kind 1 to handleScanResult and every other kind to
 * handleScanResults.
 */
package com.polidea.rxandroidble2;

import com.polidea.rxandroidble2.scan.ScanResult;

import functional.Consumer;
import functional.Predicate2;

/**
 * Callback for the client; {@code kind} selects which kind of scan result {@link #accept} handles.
 */
public final class RxBleResultHandler implements Predicate2, Consumer {
    public final int kind;

    public RxBleResultHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 1:
                RxBleClientImpl.handleScanResult((ScanResult) o);
                return;
            default:
                // Other kinds expect an RxBleScanResult; any other type fails the cast.
                RxBleClientImpl.handleScanResults((RxBleScanResult) o);
                return;
        }
    }

    @Override
    public final boolean test(Object o) {
        return RxBleClientImpl.isAdapterStateEnabled((RxBleAdapterStateObservable.BleAdapterState) o);
    }
}
