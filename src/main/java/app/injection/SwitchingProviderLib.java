package app.injection;

import crash.CrashUseCaseInternal;
import input.TouchEventHandler;
import network.NetworkWrapper;
import support.SupportService;
import usecase.ConcurrentSegmentList;
import usecase.CopyAppFactory;
import usecase.CrashPathRequest;
import usecase.ExpandedCallScreenViewModelFactory;
import usecase.NetworkListener;
import usecase.RecordCallFactory;
import usecase.TlsUseCase;
import usecase.VadRepository;

/**
 * Kinds of {@link SwitchingProvider} that nothing in the app constructs (the app makes kinds 0, 1,
 * 4 and 19 only), moved here unchanged; their types are not in the tree. Kept out of the build
 * (excluded-sources.txt).
 */
public final class SwitchingProviderLib implements provision.InstanceProvider {
    public final int id;

    public SwitchingProviderLib(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 3:
                return new NetworkListener();
            case 5:
                return new RecordCallFactory();
            case 6:
                return new VadRepository();
            case 7:
                return new CopyAppFactory();
            case 8:
                return new ConcurrentSegmentList();
            case 9:
                return new ExpandedCallScreenViewModelFactory();
            case 10:
                return new TlsUseCase();
            case 11:
                return new CrashPathRequest();
            case 13:
                return new CrashUseCaseInternal();
            case 18:
                return new TouchEventHandler();
            case 20:
                return new NetworkWrapper();
            case 23:
                return new SupportService();
        }
    }
}
